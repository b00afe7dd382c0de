/*
 * Maps a pair of played notes to a harmony outcome using two parallel tables, one per method, each
 * a fixed if/else chain. Both methods fold each note into a pitch class 0–11 and sort the two
 * classes into lo and hi. They keep the original note that produced each class, so the octave
 * placement of the output follows the input. The class pair then selects a ChordResult holding a
 * NoteMap built from those original notes, a KeyChange with constant arguments, or a ChordResult
 * with an empty NoteMap. The current voicing is read only in the 2/5 case, where it decides
 * between two voicings.
 */
package com.solrifen.pianoharmonizer.chord;

import com.solrifen.pianoharmonizer.model.Mode;
import com.solrifen.pianoharmonizer.model.NoteMap;

import java.util.LinkedHashMap;

/**
 * Resolves a two-note input to a {@link NoteMap} voicing, a {@link KeyChange}, or an empty voicing.
 *
 * The choice depends on the pitch classes of the two notes (lower and higher pitch class).
 * Two tables are provided: resolveMajorChord and resolveMinorChord.
 *
 * For the pair 2/5 the first voicing is returned unless it equals the current one;
 * in that case an alternate voicing is returned instead.
 */
class ChordMapper {

    /** First table: resolves a two-note input to a chord map, KeyChange, or empty map. */
    static HarmonyResult resolveMajorChord(int firstNote, int secondNote, NoteMap current) {
        // Adding 144 before the remainder keeps the class non-negative for inputs down to -144;
        // for example, 67 gives 7 and -5 gives 7 as well.
        int n1    = (firstNote + 144) % 12;
        int n2    = (secondNote + 144) % 12;
        // Sorting the classes makes the lookup order-independent, so 60 then 67 and 67 then 60
        // both reach the 0/7 branch.
        int lo    = Math.min(n1, n2);
        int hi    = Math.max(n1, n2);
        // fLo and fHi are the original notes carrying the lower and higher class, not the lower
        // and higher pitch: for 60 and 53 the classes are 0 and 5, so fLo is 60 and fHi is 53.
        // When both notes share a class, both become firstNote and no branch matches, giving the
        // empty voicing.
        int fLo   = (n1 == lo) ? firstNote : secondNote;
        int fHi   = (n1 == hi) ? firstNote : secondNote;

        // Each class pair appears in only one condition, so branch order does not change which
        // branch runs, and every branch assigns result exactly once. Triad branches may shift the
        // root from the matched note; for example, 0/9 with fLo = 60 builds the minor triad from
        // 57, and 4/7 with fLo = 64 builds the major triad from 60.
        HarmonyResult result;

        // Voicings are LinkedHashMaps filled with key 4 then key 3, so that insertion order is
        // kept. For the 0/2 pair with fHi = 62 the entries are 4 → 53 and 3 → 57.
        if      (lo == 0 && hi == 2) {
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fHi - 12 + 3);
            voicing.put(3, fHi - 12 + 3 + 4);
            // Both entries derive from fHi, so moving the class-2 note up an octave shifts both by
            // 12, wherever the class-0 note lies.
            result = new ChordResult(new NoteMap(voicing));
        }
        else if (lo == 0 && hi == 3)  result = new KeyChange(0, Mode.MINOR);
        else if (lo == 0 && hi == 4)  result = new ChordResult(ChordVoicings.buildMajorTriad(fLo));
        else if (lo == 0 && hi == 5)  result = new ChordResult(ChordVoicings.buildMajorTriad(fHi));
        else if (lo == 0 && hi == 6)  result = new KeyChange(7, Mode.MAJOR);
        else if (lo == 0 && hi == 7)  result = new ChordResult(ChordVoicings.buildMajorTriad(fLo));
        else if (lo == 0 && hi == 8)  result = new KeyChange(0, Mode.MINOR);
        else if (lo == 0 && hi == 9)  result = new ChordResult(ChordVoicings.buildMinorTriad(fLo - 3));
        else if (lo == 0 && hi == 10) result = new KeyChange(5, Mode.MAJOR);

        else if (lo == 1 && hi == 4)  result = new KeyChange(2, Mode.MINOR);
        else if (lo == 1 && hi == 7)  result = new KeyChange(2, Mode.MINOR);
        else if (lo == 1 && hi == 9)  result = new KeyChange(2, Mode.MINOR);
        else if (lo == 1 && hi == 10) result = new KeyChange(2, Mode.MINOR);

        else if (lo == 2 && hi == 4)  result = new KeyChange(9, Mode.MINOR);
        else if (lo == 2 && hi == 5) {
            // With fLo = 62 (class 2) this first voicing is 4 → 55 and 3 → 59.
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fLo - 7);
            voicing.put(3, fLo - 3);
            NoteMap major = new NoteMap(voicing);
            // The choice relies on NoteMap.equals. If the caller passes each returned voicing back
            // as current, repeated 2/5 inputs alternate between the two voicings, since their
            // key-4 entries (fLo - 7 and fLo - 5) never coincide.
            if (!major.equals(current)) {
                result = new ChordResult(major);
            } else {
                // For fLo = 62 and fHi = 65 the alternate is 4 → 57 and 3 → 63. Its second entry
                // follows fHi, so it depends on the octave of the class-5 note, while the first
                // voicing does not.
                LinkedHashMap<Integer, Integer> augMajor7 = new LinkedHashMap<>();
                augMajor7.put(4, fLo - 5);
                augMajor7.put(3, fHi - 2);
                result = new ChordResult(new NoteMap(augMajor7));
            }
        }
        else if (lo == 2 && hi == 6)  result = new KeyChange(7, Mode.MAJOR);
        else if (lo == 2 && hi == 7) {
            // 2/7 with fLo = 62 gives 4 → 53 and 3 → 59; only fLo is used, so the octave of the
            // class-7 note has no effect.
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fLo - 9);
            voicing.put(3, fLo - 3);
            result = new ChordResult(new NoteMap(voicing));
        }
        else if (lo == 2 && hi == 8)  result = new KeyChange(9, Mode.MINOR);
        else if (lo == 2 && hi == 9)  result = new ChordResult(ChordVoicings.buildMinorTriad(fLo));
        else if (lo == 2 && hi == 10) result = new KeyChange(10, Mode.MAJOR);
        else if (lo == 2 && hi == 11) {
            // 2/11 with fLo = 62 gives 4 → 53 and 3 → 55.
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fLo - 9);
            voicing.put(3, fLo - 7);
            result = new ChordResult(new NoteMap(voicing));
        }

        else if (lo == 3 && hi == 6)  result = new KeyChange(4, Mode.MINOR);
        else if (lo == 3 && hi == 7)  result = new KeyChange(0, Mode.MINOR);
        else if (lo == 3 && hi == 9)  result = new KeyChange(4, Mode.MINOR);
        else if (lo == 3 && hi == 11) result = new KeyChange(4, Mode.MINOR);

        else if (lo == 4 && hi == 7)  result = new ChordResult(ChordVoicings.buildMajorTriad(fLo - 4));
        else if (lo == 4 && hi == 8)  result = new KeyChange(9, Mode.MINOR);
        else if (lo == 4 && hi == 9)  result = new ChordResult(ChordVoicings.buildMinorTriad(fLo - 7));
        else if (lo == 4 && hi == 10) result = new KeyChange(5, Mode.MAJOR);
        else if (lo == 4 && hi == 11) result = new ChordResult(ChordVoicings.buildMinorTriad(fLo));

        else if (lo == 5 && hi == 7) {
            // 5/7 with fLo = 65 gives 4 → 59 and 3 → 62.
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fLo - 6);
            voicing.put(3, fLo - 3);
            result = new ChordResult(new NoteMap(voicing));
        }
        else if (lo == 5 && hi == 8)  result = new KeyChange(9, Mode.MINOR);
        else if (lo == 5 && hi == 9)  result = new ChordResult(ChordVoicings.buildMajorTriad(fLo));
        else if (lo == 5 && hi == 10) result = new KeyChange(10, Mode.MAJOR);
        else if (lo == 5 && hi == 11) {
            // 5/11 with fLo = 65 gives 4 → 55 and 3 → 62.
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fLo - 10);
            voicing.put(3, fLo - 3);
            result = new ChordResult(new NoteMap(voicing));
        }

        else if (lo == 6 && hi == 9)  result = new KeyChange(7, Mode.MAJOR);
        else if (lo == 6 && hi == 11) result = new KeyChange(4, Mode.MINOR);

        else if (lo == 7 && hi == 9)  result = new KeyChange(2, Mode.MINOR);
        else if (lo == 7 && hi == 10) result = new KeyChange(5, Mode.MAJOR);
        else if (lo == 7 && hi == 11) {
            // 7/11 with fLo = 67 gives 4 → 62 and 3 → 65.
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fLo - 5);
            voicing.put(3, fLo - 2);
            result = new ChordResult(new NoteMap(voicing));
        }

        else if (lo == 8 && hi == 11) result = new KeyChange(9, Mode.MINOR);
        else if (lo == 9 && hi == 11) result = new KeyChange(4, Mode.MINOR);

        else                          result = new ChordResult(new NoteMap(new LinkedHashMap<>()));
        // Unlisted pairs, same-class pairs and any negative class from inputs below -144 fall
        // through to a ChordResult wrapping an empty NoteMap rather than null, so callers receive
        // a non-null result on every path.
        return result;
    }

    /** Second table: resolves a two-note input to a chord map, KeyChange, or empty map. */
    static HarmonyResult resolveMinorChord(int firstNote, int secondNote, NoteMap current) {
        // This uses the same normalisation as resolveMajorChord. Inputs below -144 produce a negative
        // class and end in the empty voicing.
        int n1    = (firstNote + 144) % 12;
        int n2    = (secondNote + 144) % 12;
        int lo    = Math.min(n1, n2);
        int hi    = Math.max(n1, n2);
        // As in resolveMajorChord, fLo and fHi follow pitch class rather than pitch, so for 63 and
        // 55 (classes 3 and 7) fLo is 63 and fHi is 55.
        int fLo   = (n1 == lo) ? firstNote : secondNote;
        int fHi   = (n1 == hi) ? firstNote : secondNote;

        // Shared-class inputs again reach no branch. Triad branches shift the root from fLo; for
        // example, 0/8 with fLo = 60 and 3/8 with fLo = 63 both build the major triad from 56.
        HarmonyResult result;

        if      (lo == 0 && hi == 2) {
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            // This differs from resolveMajorChord only in the second offset, +3 here against +4
            // there. For example, fHi = 62 gives 53 and 56.
            voicing.put(4, fHi - 12 + 3);
            voicing.put(3, fHi - 12 + 3 + 3);
            result = new ChordResult(new NoteMap(voicing));
        }
        else if (lo == 0 && hi == 3)  result = new ChordResult(ChordVoicings.buildMinorTriad(fLo));
        else if (lo == 0 && hi == 4)  result = new KeyChange(5, Mode.MINOR);
        else if (lo == 0 && hi == 5)  result = new ChordResult(ChordVoicings.buildMinorTriad(fHi));
        else if (lo == 0 && hi == 6)  result = new KeyChange(7, Mode.MINOR);
        else if (lo == 0 && hi == 7)  result = new ChordResult(ChordVoicings.buildMinorTriad(fLo));
        else if (lo == 0 && hi == 8)  result = new ChordResult(ChordVoicings.buildMajorTriad(fLo - 4));
        else if (lo == 0 && hi == 9)  result = new KeyChange(7, Mode.MINOR);
        else if (lo == 0 && hi == 10) result = new KeyChange(5, Mode.MINOR);

        else if (lo == 1 && hi == 4)  result = new KeyChange(2, Mode.MINOR);
        else if (lo == 1 && hi == 7)  result = new KeyChange(2, Mode.MINOR);
        else if (lo == 1 && hi == 10) result = new KeyChange(2, Mode.MINOR);

        else if (lo == 2 && hi == 4)  result = new KeyChange(9, Mode.MINOR);
        else if (lo == 2 && hi == 5) {
            // The offsets match the 2/5 case in resolveMajorChord. Only the variable naming differs,
            // and the same toggle-against-current rule applies.
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fLo - 7);
            voicing.put(3, fLo - 3);
            NoteMap minor = new NoteMap(voicing);
            // The alternate is chosen only when current equals this freshly built voicing; any
            // other current, including a previously returned alternate, yields this one.
            if (!minor.equals(current)) {
                result = new ChordResult(minor);
            } else {
                LinkedHashMap<Integer, Integer> mM7 = new LinkedHashMap<>();
                mM7.put(4, fLo - 5);
                mM7.put(3, fHi - 2);
                result = new ChordResult(new NoteMap(mM7));
            }
        }
        else if (lo == 2 && hi == 6)  result = new KeyChange(7, Mode.MINOR);
        else if (lo == 2 && hi == 7) {
            // 2/7 with fLo = 62 gives 4 → 53 and 3 → 59, the same as the major table.
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fLo - 9);
            voicing.put(3, fLo - 3);
            result = new ChordResult(new NoteMap(voicing));
        }
        else if (lo == 2 && hi == 8) {
            // 2/8 gives a voicing only in this table, where the major table returns a KeyChange;
            // with fLo = 62 it is 4 → 53 and 3 → 60.
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fLo - 9);
            voicing.put(3, fLo - 2);
            result = new ChordResult(new NoteMap(voicing));
        }
        else if (lo == 2 && hi == 9)  result = new KeyChange(7, Mode.MINOR);
        else if (lo == 2 && hi == 10) result = new KeyChange(3, Mode.MAJOR);
        else if (lo == 2 && hi == 11) {
            // The offsets match the major 2/11 case: fLo = 62 gives 4 → 53 and 3 → 55.
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fLo - 9);
            voicing.put(3, fLo - 7);
            result = new ChordResult(new NoteMap(voicing));
        }

        else if (lo == 3 && hi == 5)  result = new KeyChange(10, Mode.MAJOR);
        else if (lo == 3 && hi == 6)  result = new KeyChange(7, Mode.MINOR);
        else if (lo == 3 && hi == 7)  result = new ChordResult(ChordVoicings.buildMinorTriad(fLo - 3));
        else if (lo == 3 && hi == 8)  result = new ChordResult(ChordVoicings.buildMajorTriad(fLo - 7));
        else if (lo == 3 && hi == 9)  result = new KeyChange(7, Mode.MINOR);
        else if (lo == 3 && hi == 10) result = new ChordResult(ChordVoicings.buildMajorTriad(fLo));

        else if (lo == 4 && hi == 7)  result = new KeyChange(5, Mode.MINOR);
        else if (lo == 4 && hi == 10) result = new KeyChange(5, Mode.MINOR);

        else if (lo == 5 && hi == 7) {
            // 5/7 with fLo = 65 gives 4 → 59 and 3 → 62, identical to the major table.
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fLo - 6);
            voicing.put(3, fLo - 3);
            result = new ChordResult(new NoteMap(voicing));
        }
        else if (lo == 5 && hi == 8)  result = new ChordResult(ChordVoicings.buildMinorTriad(fLo));
        else if (lo == 5 && hi == 9)  result = new KeyChange(10, Mode.MAJOR);
        else if (lo == 5 && hi == 10) result = new KeyChange(3, Mode.MAJOR);
        else if (lo == 5 && hi == 11) {
            // 5/11 with fLo = 65 gives 4 → 55 and 3 → 62.
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fLo - 10);
            voicing.put(3, fLo - 3);
            result = new ChordResult(new NoteMap(voicing));
        }

        else if (lo == 6 && hi == 9)  result = new KeyChange(7, Mode.MINOR);

        else if (lo == 7 && hi == 9)  result = new KeyChange(2, Mode.MINOR);
        else if (lo == 7 && hi == 10) result = new KeyChange(5, Mode.MINOR);
        else if (lo == 7 && hi == 11) {
            // 7/11 with fLo = 67 gives 4 → 62 and 3 → 65.
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fLo - 5);
            voicing.put(3, fLo - 2);
            result = new ChordResult(new NoteMap(voicing));
        }

        else if (lo == 8 && hi == 10) result = new KeyChange(3, Mode.MAJOR);
        else if (lo == 8 && hi == 11) {
            // 8/11 gives a voicing only in this table, where the major table returns a KeyChange.
            // It uses the 5/7 offsets: fLo = 68 gives 4 → 62 and 3 → 65.
            LinkedHashMap<Integer, Integer> voicing = new LinkedHashMap<>();
            voicing.put(4, fLo - 6);
            voicing.put(3, fLo - 3);
            result = new ChordResult(new NoteMap(voicing));
        }

        else                          result = new ChordResult(new NoteMap(new LinkedHashMap<>()));
        // This table covers a different set of pairs from resolveMajorChord. For example, 1/9 and
        // 3/11 appear only there, while 3/5 and 8/10 appear only here. Any pair missing from this
        // table returns the empty NoteMap.
        return result;
    }
}
