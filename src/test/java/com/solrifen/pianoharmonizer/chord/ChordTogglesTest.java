package com.solrifen.pianoharmonizer.chord;

import com.solrifen.pianoharmonizer.model.NoteMap;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** A chord equal to the current one is swapped for its alternative, so a repeated note toggles. */
public class ChordTogglesTest {

    private static NoteMap chordOf(HarmonyResult result) {
        // Fails with a ClassCastException if the rules gave no chord.
        return ((ChordResult) result).getChord();
    }

    @Test
    public void harmonyRulesToggleAgainstTheCurrentChord() {
        NoteMap first = chordOf(HarmonyRules.harmonizeMajor(14, null));
        // With the first chord as the current one, the same note gives another chord.
        NoteMap second = chordOf(HarmonyRules.harmonizeMajor(14, first));
        assertNotEquals(first, second);
        // A third call goes back to the first, so the note toggles between two chords.
        assertEquals(first, chordOf(HarmonyRules.harmonizeMajor(14, second)));
        // In minor the alternative's top voice differs from the one in major.
        assertNotEquals(second, chordOf(HarmonyRules.harmonizeMinor(14, first)));
    }

    @Test
    public void chordMapperTogglesAgainstTheCurrentChord() {
        NoteMap first = chordOf(ChordMapper.resolveMajorChord(62, 65, null));
        NoteMap second = chordOf(ChordMapper.resolveMajorChord(62, 65, first));
        assertNotEquals(first, second);
        // The two notes come in the opposite order, and the result still toggles back to first.
        assertEquals(first, chordOf(ChordMapper.resolveMajorChord(65, 62, second)));
    }
}
