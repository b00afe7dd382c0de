package com.solrifen.pianoharmonizer.chord;

import com.solrifen.pianoharmonizer.model.Mode;
import com.solrifen.pianoharmonizer.model.NoteMap;

import java.util.LinkedHashMap;

class HarmonyRules {

    /**
     * Picks a harmony for a melody note by its pitch class. It returns either a chord or a key
     * change. Where a branch compares against lastChord, an equal chord is swapped for an
     * alternative voicing so the same chord is not produced twice. The map keys 4, 3 and 2 are
     * used as voice slots, and the values are absolute note numbers.
     */
    static HarmonyResult harmonizeMajor(int base, NoteMap lastChord) {
        HarmonyResult result;
        // Adding 144 (twelve octaves) before taking the remainder keeps the pitch class in 0..11
        // for any base down to -144. For example, base -3 gives (141) % 12 = 9. Below -144 the
        // result goes negative and falls to the empty-chord branch.
        int pitchClass = (base + 12 * 12) % 12; //ensures that it is positive

        if (pitchClass == 0) {
            NoteMap chord = ChordVoicings.buildMajorTriad(base);
            result = new ChordResult(chord);

        } else if (pitchClass == 1) {
            result = new KeyChange(2, Mode.MINOR);

        } else if (pitchClass == 2) {
            NoteMap chord = ChordVoicings.buildDominantSeventh(base - 3);

            // Equality here depends on NoteMap.equals. The alternative is chosen only when the
            // built chord matches lastChord exactly.
            if (!chord.equals(lastChord)) {
                result = new ChordResult(chord);
            }
            else {
                LinkedHashMap<Integer, Integer> alternative = new LinkedHashMap<>();
                // Each voice is placed relative to base. With base 2, this gives 4 -> -19, 3 ->
                // -12 and 2 -> -3.
                alternative.put(4, base - 12 - 12 + 3);
                alternative.put(3, base - 12 - 2);
                alternative.put(2, base - 12 + 7);

                result = new ChordResult(new NoteMap(alternative));
            }

        } else if (pitchClass == 3) {
            result = new KeyChange(4, Mode.MINOR);

        } else if (pitchClass == 4) {
            LinkedHashMap<Integer, Integer> chordNotes = new LinkedHashMap<>();
            // With base 4, this voicing is 4 -> -12, 3 -> -5 and 2 -> 0.
            chordNotes.put(4, base - 12 - 4);
            chordNotes.put(3, base - 12 - 4 + 7);
            chordNotes.put(2, base - 4);
            NoteMap chord = new NoteMap(chordNotes);

            if (!chord.equals(lastChord)) {
                result = new ChordResult(chord);
            }
            else {
                LinkedHashMap<Integer, Integer> alternative = new LinkedHashMap<>();
                alternative.put(4, base - 12 - 4 - 3);
                alternative.put(3, base - 7);
                alternative.put(2, base - 4);

                result = new ChordResult(new NoteMap(alternative));
            }

        } else if (pitchClass == 5) {
            NoteMap chord = ChordVoicings.buildMajorTriad(base);

            if (!chord.equals(lastChord)) {
                result = new ChordResult(chord);
            }
            else {
                LinkedHashMap<Integer, Integer> alternative = new LinkedHashMap<>();
                alternative.put(4, base - 12 - 3 - 3);
                alternative.put(3, base - 12 + 2);
                alternative.put(2, base - 3);

                result = new ChordResult(new NoteMap(alternative));
            }

        } else if (pitchClass == 6) {
            // handled by a key change instead of a chord
            result = new KeyChange(7, Mode.MAJOR);

        } else if (pitchClass == 7) {
            LinkedHashMap<Integer, Integer> chordNotes = new LinkedHashMap<>();
            // With base 7, this voicing is 4 -> -13, 3 -> -7 and 2 -> 2.
            chordNotes.put(4, base - 12 - 12 + 4);
            chordNotes.put(3, base - 12 - 2);
            chordNotes.put(2, base - 5);
            NoteMap chord = new NoteMap(chordNotes);

            if (!chord.equals(lastChord)) {
                result = new ChordResult(chord);
            }
            else {
                LinkedHashMap<Integer, Integer> alternative = new LinkedHashMap<>();
                alternative.put(4, base - 12 - 7);
                alternative.put(3, base - 7);
                alternative.put(2, base - 3);

                result = new ChordResult(new NoteMap(alternative));
            }

        } else if (pitchClass == 8) {
            result = new KeyChange(9, Mode.MINOR);

        } else if (pitchClass == 9) {
            NoteMap chord = ChordVoicings.buildMinorTriad(base);

            if (!chord.equals(lastChord)) {
                result = new ChordResult(chord);
            }
            else {
                NoteMap alternative = ChordVoicings.buildMajorTriad(base - 4);
                result = new ChordResult(alternative);
            }


        } else if (pitchClass == 10) {
            result = new KeyChange(5, Mode.MAJOR);

        } else if (pitchClass == 11) {
            LinkedHashMap<Integer, Integer> chordNotes = new LinkedHashMap<>();
            // This pitch class has no alternative, so the result is the same whatever lastChord
            // holds.
            chordNotes.put(4, base - 12 - 4);
            chordNotes.put(3, base - 12 + 3);
            chordNotes.put(2, base - 12 + 3 + 3);
            result = new ChordResult(new NoteMap(chordNotes));
        } else {
            result = new ChordResult(new NoteMap(new LinkedHashMap<>()));
        }

        return result;
    }

    /**
     * This mirrors harmonizeMajor using the same pitch-class mapping. Several classes map
     * differently, however: 0, 3, 4, 8, 9 and 10 use other chords or key changes. The two methods
     * therefore cannot be merged by sharing branches.
     */
    static HarmonyResult harmonizeMinor(int base, NoteMap lastChord) {
        HarmonyResult result;
        int pitchClass = (base + 12 * 12) % 12; //ensures that it is positive

        if (pitchClass == 0) {
            NoteMap chord = ChordVoicings.buildMinorTriad(base);
            result = new ChordResult(chord);

        } else if (pitchClass == 1) {
            result = new KeyChange(2, Mode.MINOR);

        } else if (pitchClass == 2) {
            NoteMap chord = ChordVoicings.buildDominantSeventh(base - 3);

            if (!chord.equals(lastChord)) {
                result = new ChordResult(chord);
            }
            else {
                LinkedHashMap<Integer, Integer> alternative = new LinkedHashMap<>();
                alternative.put(4, base - 12 - 12 + 3);
                alternative.put(3, base - 12 - 2);
                // This differs from the matching harmonizeMajor branch only in the top voice,
                // which is +6 here instead of +7.
                alternative.put(2, base - 12 + 6);

                result = new ChordResult(new NoteMap(alternative));
            }

        } else if (pitchClass == 3) {
            LinkedHashMap<Integer, Integer> chordNotes = new LinkedHashMap<>();
            chordNotes.put(4, base - 12 - 3);
            chordNotes.put(3, base - 12 - 3 + 7);
            chordNotes.put(2, base - 3);
            NoteMap chord = new NoteMap(chordNotes);

            if (!chord.equals(lastChord)) {
                result = new ChordResult(chord);
            }
            else {
                LinkedHashMap<Integer, Integer> alternative = new LinkedHashMap<>();
                alternative.put(4, base - 12 - 3 - 4);
                alternative.put(3, base - 7);
                alternative.put(2, base - 3);

                result = new ChordResult(new NoteMap(alternative));
            }

        } else if (pitchClass == 4) {
            result = new KeyChange(5, Mode.MINOR);

        } else if (pitchClass == 5) {
            NoteMap chord = ChordVoicings.buildMinorTriad(base);

            if (!chord.equals(lastChord)) {
                result = new ChordResult(chord);
            }
            else {
                LinkedHashMap<Integer, Integer> alternative = new LinkedHashMap<>();
                alternative.put(4, base - 12 - 3 - 3);
                alternative.put(3, base - 12 + 2);
                alternative.put(2, base - 3);

                result = new ChordResult(new NoteMap(alternative));
            }

        } else if (pitchClass == 6) {
            // handled by a key change instead of a chord
            result = new KeyChange(7, Mode.MINOR);

        } else if (pitchClass == 7) {
            LinkedHashMap<Integer, Integer> chordNotes = new LinkedHashMap<>();
            chordNotes.put(4, base - 12 - 12 + 4);
            chordNotes.put(3, base - 12 - 2);
            chordNotes.put(2, base - 5);
            NoteMap chord = new NoteMap(chordNotes);

            if (!chord.equals(lastChord)) {
                result = new ChordResult(chord);
            }
            else {
                LinkedHashMap<Integer, Integer> alternative = new LinkedHashMap<>();
                alternative.put(4, base - 12 - 7);
                alternative.put(3, base - 7);
                // The top voice is base - 4 here, while harmonizeMajor uses base - 3 for the same
                // pitch class.
                alternative.put(2, base - 4);
                result = new ChordResult(new NoteMap(alternative));
            }

        } else if (pitchClass == 8) {
            NoteMap chord = ChordVoicings.buildMajorTriad(base);

            if (!chord.equals(lastChord)) {
                result = new ChordResult(chord);
            }
            else {
                NoteMap alternative = ChordVoicings.buildMinorTriad(base - 3);
                result = new ChordResult(alternative);
            }


        } else if (pitchClass == 9) {
            result = new KeyChange(10, Mode.MAJOR);

        } else if (pitchClass == 10) {
            NoteMap chord = ChordVoicings.buildMinorTriad(base + 2);
            result = new ChordResult(chord);

        } else if (pitchClass == 11) {
            LinkedHashMap<Integer, Integer> chordNotes = new LinkedHashMap<>();
            chordNotes.put(4, base - 12 - 4);
            chordNotes.put(3, base - 12 + 3);
            chordNotes.put(2, base - 12 + 3 + 3);
            result = new ChordResult(new NoteMap(chordNotes));
        } else {
            result = new ChordResult(new NoteMap(new LinkedHashMap<>()));
        }

        return result;
    }
}
