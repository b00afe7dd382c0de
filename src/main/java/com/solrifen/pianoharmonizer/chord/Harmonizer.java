/*
 * Turns one or two melody notes into an accompaniment chord in the current key. The notes are
 * shifted down by the key root and passed, with the previous chord, to the major or minor rules.
 * The chord those rules return is shifted back up by the same root. A key-change result moves the
 * key and runs the whole step again. The key and the last chord live in this singleton, so every
 * caller shares them.
 */
package com.solrifen.pianoharmonizer.chord;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.solrifen.pianoharmonizer.gamestate.GameSettings;
import com.solrifen.pianoharmonizer.model.Key;
import com.solrifen.pianoharmonizer.model.Mode;
import com.solrifen.pianoharmonizer.model.NoteMap;

/**
 * Generates the accompaniment for the melody.
 */
@Singleton
public class Harmonizer {

    @Inject
    GameSettings settings;

    private Key key;
    /**
     * The last chord, stored in root-relative form because that is the form the rules receive next
     * time; it is null before the first chord.
     */
    private NoteMap chord;

    @Inject
    public Harmonizer() {
        this.key = new Key(0, Mode.MAJOR);
    }

    private static HarmonyResult buildMinorHarmony(List<Integer> melodyNotes, NoteMap lastChord) {
        // Lists of any other size, including empty ones, give an empty chord, and harmonize then
        // stores that empty chord as the last chord.
        if (melodyNotes.size() == 1) {
            return HarmonyRules.harmonizeMinor(melodyNotes.get(0), lastChord);
        }
        if (melodyNotes.size() == 2) {
            return ChordMapper.resolveMinorChord(melodyNotes.get(0), melodyNotes.get(1), lastChord);
        }
        // Return an empty NoteMap in other cases.
        return new ChordResult(new NoteMap(new LinkedHashMap<Integer, Integer>()));
    }

    private static HarmonyResult buildMajorHarmony(List<Integer> melodyNotes, NoteMap lastChord) {
        if (melodyNotes.size() == 1) {
            return HarmonyRules.harmonizeMajor(melodyNotes.get(0), lastChord);
        }
        if (melodyNotes.size() == 2) {
            return ChordMapper.resolveMajorChord(melodyNotes.get(0), melodyNotes.get(1), lastChord);
        }
        // Return an empty NoteMap in other cases.
        return new ChordResult(new NoteMap(new LinkedHashMap<Integer, Integer>()));
    }

    public NoteMap harmonize(List<Integer> melodyNotes) {
        NoteMap result;
        HarmonyResult hr;
        if (key.getMode() == Mode.MAJOR) {
            // Example: with key root 7, melody [67] is passed as [60], and a returned chord value
            // of 48 comes back as 55 below.
            hr = buildMajorHarmony(ChordVoicings.transposeNotes(melodyNotes, -key.getRoot()), chord);
        } else {
            hr = buildMinorHarmony(ChordVoicings.transposeNotes(melodyNotes, -key.getRoot()), chord);
        }
        if (hr instanceof ChordResult) {
            NoteMap chord = ((ChordResult) hr).getChord();
            LinkedHashMap<Integer, Integer> noteMap = chord.getNotes();
            LinkedHashMap<Integer, Integer> transposed = new LinkedHashMap<>();
            for (Map.Entry<Integer, Integer> entry : noteMap.entrySet()) {
                transposed.put(entry.getKey(), entry.getValue() + key.getRoot());
            }
            result = new NoteMap(transposed);
            // The field keeps the chord before it is transposed back up.
            this.chord = chord;
        } else if (hr instanceof KeyChange) {
            // Harmonize again in the new key; the previous key comes back unless the setting keeps it.
            Key lastKey = key;
            int shift = ((KeyChange) hr).getShift();
            Mode mode = ((KeyChange) hr).getMode();
            // With root 10 and shift 4, the new root is 2, and the recursive call harmonizes the
            // same untransposed notes against it.
            key = new Key((key.getRoot() + shift) % 12, mode);
            result = harmonize(melodyNotes);
            if (!settings.isAutoModulation()) {
                key = lastKey;
            }
        } else {
            // Any other result, including null, gives an empty chord and leaves the key and the
            // last chord unchanged.
            result = new NoteMap(new LinkedHashMap<Integer, Integer>());
        }
        return result;
    }

    public Key getKey() {
        return key;
    }

    public void setKey(Key newKey) {
        key = newKey;
    }
}
