/*
 * Produces the game's melody notes and key changes. begin sets the starting key and the wheel
 * view, nextNote picks a scale degree and turns it into a note number, and advanceKey moves to a
 * related key and updates the wheel. These methods share currentKey, keyHistory and noteHistory,
 * and the short histories keep a degree or key from repeating soon after it was used. begin must
 * run before advanceKey, because advanceKey uses the stored wheel view and relies on the current
 * key already being in keyHistory to force a change.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import com.solrifen.pianoharmonizer.chord.KeyWheelPresenter;
import com.solrifen.pianoharmonizer.model.Key;
import com.solrifen.pianoharmonizer.model.Mode;
import com.solrifen.pianoharmonizer.ui.view.wheel.WheelView;

import java.util.LinkedList;
import java.util.Random;

import javax.inject.Inject;

public class MelodyGenerator {
  private Key currentKey = new Key(0, Mode.MAJOR);
  private LinkedList<Key> keyHistory = new LinkedList<>();
  private LinkedList<Integer> noteHistory = new LinkedList<>();
  private int lastDegree = 0;
  private WheelView wheelView;

  @Inject
  public MelodyGenerator() {
    // Seeds the history with degree 0, which no real degree uses, so the first nextNote must draw
    // a random degree.
    noteHistory.add(lastDegree);
  }

  private int semitoneForDegree(Mode mode, int degree) {
    if (mode == Mode.MAJOR) {
      switch (degree) {
        case 1:
          return currentKey.getRoot();
        case 2:
          return currentKey.getRoot() + 2;
        case 3:
          return currentKey.getRoot() + 4;
        case 4:
          return currentKey.getRoot() + 5;
        case 5:
          return currentKey.getRoot() + 7;
        case 6:
          return currentKey.getRoot() + 9;
        case 7:
          return currentKey.getRoot() + 11;
      }
    } else {
      switch (degree) {
        case 1:
          return currentKey.getRoot();
        case 2:
          return currentKey.getRoot() + 2;
        case 3:
          return currentKey.getRoot() + 3;
        case 4:
          return currentKey.getRoot() + 5;
        case 5:
          return currentKey.getRoot() + 7;
        case 6:
          return currentKey.getRoot() + 8;
        case 7:
          return currentKey.getRoot() + 11;
      }
    }

    return 0;
  }

  private Key pickMajorKeyNeighbour(int root, int choice) {
    Key nextKey = null;
    
    // Relative to a major root, 7 and 5 give the major keys a fifth up and a fifth down, 9 gives
    // the relative minor, and 4 and 2 give the other minor keys that share its notes. Roots are
    // not wrapped to the range 0 to 11.
    switch (choice) {
      case 0:
        nextKey = new Key(root + 7, Mode.MAJOR);
        break;
      case 1:
        nextKey = new Key(root + 5, Mode.MAJOR);
        break;
      case 2:
        nextKey = new Key(root + 9, Mode.MINOR);
        break;
      case 3:
        nextKey = new Key(root + 4, Mode.MINOR);
        break;
      case 4:
        nextKey = new Key(root + 2, Mode.MINOR);
        break;
    }

    return nextKey;
  }

  private Key pickMinorKeyNeighbour(int root, int choice) {
    Key nextKey = null;
    
    switch (choice) {
      case 0:
        nextKey = new Key(root + 7, Mode.MINOR);
        break;
      case 1:
        nextKey = new Key(root + 5, Mode.MINOR);
        break;
      case 2:
        nextKey = new Key(root + 3, Mode.MAJOR);
        break;
      case 3:
        nextKey = new Key(root + 10, Mode.MAJOR);
        break;
      case 4:
        nextKey = new Key(root + 8, Mode.MAJOR);
        break;
    }

    return nextKey;
  }

  private int chooseNextDegree() {
    // The seventh degree resolves to the tonic; otherwise pick a random
    // degree that is not among the most recent ones.
    int nextDegree;

    if (lastDegree == 7) {
      nextDegree = 1;
    } else {
      // Starting from the last degree, which is always in noteHistory by now, forces at least one
      // random draw. Draws repeat until the degree differs from both recorded degrees.
      nextDegree = lastDegree;
      while (noteHistory.contains(nextDegree)) {
        nextDegree = new Random().nextInt(7) + 1;
      }
    }

    return nextDegree;
  }

  Key getCurrentKey() {
    return currentKey;
  }

  void setCurrentKey(Key currentKey) {
    this.currentKey = currentKey;
  }

  void begin(WheelView wheelView, Key key) {
    currentKey = key;
    keyHistory.add(currentKey);
    this.wheelView = wheelView;
    KeyWheelPresenter.selectWheelPosition(currentKey, wheelView);
  }

  int nextNote() {
    int nextDegree = chooseNextDegree();

    lastDegree = nextDegree;
    noteHistory.add(nextDegree);

    // Keep only the most recent degrees
    if (noteHistory.size() > 2) {
      noteHistory.removeFirst();
    }

    int semitone = semitoneForDegree(currentKey.getMode(), nextDegree) + 144;
    // Example: root 0, major, degree 5 gives 7 + 144 = 151, which reduces to 19. A random drop to
    // 7 is undone by the check below, so only notes from 24 to 26 can move down an octave, and
    // results stay within 12 to 26.
    while (semitone > 26) {
      semitone -= 12;
    }
    if (new Random().nextBoolean()) {
      semitone -= 12;
    }
    if (semitone < 12) {
      semitone += 12;
    }

    return semitone;
  }

  int getRootNote() {
    int key = currentKey.getRoot();
    while (key > 26) {
      key -= 12;
    }

    return key;
  }

  void advanceKey() {
    Key nextKey;

    Mode currentMode = currentKey.getMode();
    nextKey = currentKey;
    while (keyHistory.contains(nextKey)) {
      int choice = new Random().nextInt(5);

      if (currentMode == Mode.MAJOR) {
        nextKey = pickMajorKeyNeighbour(currentKey.getRoot(), choice);
      } else {
        nextKey = pickMinorKeyNeighbour(currentKey.getRoot(), choice);
      }
    }

    currentKey = nextKey;

    KeyWheelPresenter.selectWheelPosition(currentKey, wheelView);

    keyHistory.add(currentKey);
    // Keep only the most recent keys
    if (keyHistory.size() > 3) {
      keyHistory.removeFirst();
    }
  }


}
