/*
 * Grades a pressed chord against a key. grade maps each pressed key to its semitone distance above
 * the key's root, collapsing octaves and duplicates into a sorted set, then picks the major or
 * minor table by the key's mode. Each table compares that set for exact equality with a list of
 * diatonic triads and four-note chords and returns PERFECT or GREAT for the first match. A chord
 * with extra or missing notes falls through to MISSED, and so does an empty list.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import com.solrifen.pianoharmonizer.model.Key;
import com.solrifen.pianoharmonizer.model.Mode;

import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public class ChordScorer {

  public enum Rating {
    PERFECT, GREAT, MISSED
  }

  static Rating grade(Key key, List<Integer> pressedKeys) {
    SortedSet<Integer> pitchClasses = toPitchClasses(key, pressedKeys);

    // Any mode other than MAJOR uses the minor table.
    if (key.getMode() == Mode.MAJOR) {
      return gradeMajor(pitchClasses);
    } else {
      return gradeMinor(pitchClasses);
    }
  }

  private static Rating gradeMajor(SortedSet<Integer> pitchClasses) {
    // Example: root 0, major, keys 12, 16, 19 and 24 give the set {0, 4, 7}, which is PERFECT;
    // adding key 23 gives {0, 4, 7, 11}, which is GREAT.
    if (containsExactly(pitchClasses, 0, 4, 7)) {
      return Rating.PERFECT;
    } else if (containsExactly(pitchClasses, 0, 4, 7, 11)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 2, 5, 9)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 2, 5, 9, 0)) {
      return Rating.PERFECT;
    } else if (containsExactly(pitchClasses, 4, 7, 11)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 5, 9, 0)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 5, 9, 0, 4)) {
      return Rating.PERFECT;
    } else if (containsExactly(pitchClasses, 7, 11, 2)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 7, 11, 5)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 7, 11, 2, 5)) {
      return Rating.PERFECT;
    } else if (containsExactly(pitchClasses, 11, 2, 5)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 11, 2, 5, 9)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 9, 0, 4)) {
      return Rating.PERFECT;
    } else if (containsExactly(pitchClasses, 9, 0, 4, 7)) {
      return Rating.GREAT;
    } else {
      return Rating.MISSED;
    }
  }

  private static boolean containsExactly(SortedSet<Integer> pitchClasses, int... intervals) {
    // The tables list intervals in any order; putting them into a TreeSet makes order irrelevant,
    // and equality means both sets hold exactly the same elements rather than merely overlapping.
    TreeSet<Integer> targetSet = new TreeSet<>();
    for (int interval : intervals) {
      targetSet.add(interval);
    }

    return pitchClasses.equals(targetSet);
  }

  private static Rating gradeMinor(SortedSet<Integer> pitchClasses) {
    // Chords are built on 3, 8 and 10 for the minor third, sixth and seventh, while the chords on
    // 7 and 11 keep the raised 11.
    if (containsExactly(pitchClasses, 0, 3, 7)) {
      return Rating.PERFECT;
    } else if (containsExactly(pitchClasses, 0, 3, 7, 10)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 2, 5, 8)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 2, 5, 8, 0)) {
      return Rating.PERFECT;
    } else if (containsExactly(pitchClasses, 3, 7, 10)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 5, 8, 0)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 5, 8, 0, 3)) {
      return Rating.PERFECT;
    } else if (containsExactly(pitchClasses, 7, 11, 2)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 7, 11, 5)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 7, 11, 2, 5)) {
      return Rating.PERFECT;
    } else if (containsExactly(pitchClasses, 11, 2, 5)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 11, 2, 5, 8)) {
      return Rating.GREAT;
    } else if (containsExactly(pitchClasses, 8, 0, 3)) {
      return Rating.PERFECT;
    } else if (containsExactly(pitchClasses, 8, 0, 3, 7)) {
      return Rating.GREAT;
    } else {
      return Rating.MISSED;
    }
  }

  private static SortedSet<Integer> toPitchClasses(Key key, List<Integer> pressedKeys) {
    SortedSet<Integer> pitchClasses = new TreeSet<>();
    for (int keyNumber : pressedKeys) {
      // Offset by 144 keeps the difference positive before taking the remainder
      int semitone = ((keyNumber - key.getRoot()) + 144) % 12;
      pitchClasses.add(semitone);
    }
    return pitchClasses;
  }
}
