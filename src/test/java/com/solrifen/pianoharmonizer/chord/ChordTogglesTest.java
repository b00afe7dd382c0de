package com.solrifen.pianoharmonizer.chord;

import com.solrifen.pianoharmonizer.model.NoteMap;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** A chord equal to the current one is swapped for its alternative, so a repeated note toggles. */
public class ChordTogglesTest {

    private static NoteMap chordOf(HarmonyResult result) {
        return ((ChordResult) result).getChord();
    }

    @Test
    public void harmonyRulesToggleAgainstTheCurrentChord() {
        NoteMap first = chordOf(HarmonyRules.harmonizeAbove(14, null));
        NoteMap second = chordOf(HarmonyRules.harmonizeAbove(14, first));
        assertNotEquals(first, second);
        assertEquals(first, chordOf(HarmonyRules.harmonizeAbove(14, second)));
        // Below the melody the alternative's top voice differs from the one above it.
        assertNotEquals(second, chordOf(HarmonyRules.harmonizeBelow(14, first)));
    }

    @Test
    public void chordMapperTogglesAgainstTheCurrentChord() {
        NoteMap first = chordOf(ChordMapper.resolveChordUp(62, 65, null));
        NoteMap second = chordOf(ChordMapper.resolveChordUp(62, 65, first));
        assertNotEquals(first, second);
        assertEquals(first, chordOf(ChordMapper.resolveChordUp(65, 62, second)));
    }
}
