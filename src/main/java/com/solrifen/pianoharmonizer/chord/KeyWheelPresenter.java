/*
 * Connects a cyclic 24-position key wheel to the Harmonizer's current key. setupKeyWheel fills the
 * wheel with labels in the naming style taken from GameSettings. It also installs a listener that
 * turns each new index into a Key through keyFromIndex and passes it to harmonizer.setKey.
 * bindKeyWheel goes the other way: it reads harmonizer.getKey and moves the wheel with
 * selectWheelPosition. The label arrays, keyFromIndex and selectWheelPosition share one index
 * order, so changing any position means changing all three together.
 */
package com.solrifen.pianoharmonizer.chord;

import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.gamestate.GameSettings;
import com.solrifen.pianoharmonizer.model.Key;
import com.solrifen.pianoharmonizer.model.Mode;
import com.solrifen.pianoharmonizer.ui.view.piano.NoteNaming;
import com.solrifen.pianoharmonizer.ui.view.wheel.WheelView;
import com.solrifen.pianoharmonizer.ui.view.wheel.adapter.ArrayWheelAdapter;

import javax.inject.Inject;

public class KeyWheelPresenter {

    /**
     * Filled by field injection after construction; setupKeyWheel reads it to choose the label
     * language.
     */
    @Inject
    GameSettings settings;
    /**
     * Receives every key picked on the wheel and supplies the key that bindKeyWheel shows; null
     * until injection runs.
     */
    @Inject
    Harmonizer harmonizer;

    /**
     * Takes no arguments so the injection framework can build the presenter; both fields stay null
     * until members injection fills them.
     */
    @Inject
    public KeyWheelPresenter() {
    }

    /**
     * Even indexes hold major keys whose roots rise by 7 semitones mod 12 (0, 7, 2, 9, ...). Each
     * odd index holds the minor key whose root is 4 above the major before it. For example, index
     * 2 is root 7 major, so index 3 is root 11 minor.
     */
    private static Key keyFromIndex(int index) {

        Key result;
        switch (index) {
            case 0:
                result = new Key(0, Mode.MAJOR);
                break;
            case 1:
                result = new Key(4, Mode.MINOR);
                break;
            case 2:
                result = new Key(7, Mode.MAJOR);
                break;
            case 3:
                result = new Key(11, Mode.MINOR);
                break;
            case 4:
                result = new Key(2, Mode.MAJOR);
                break;
            case 5:
                result = new Key(6, Mode.MINOR);
                break;
            case 6:
                result = new Key(9, Mode.MAJOR);
                break;
            case 7:
                result = new Key(1, Mode.MINOR);
                break;
            case 8:
                result = new Key(4, Mode.MAJOR);
                break;
            case 9:
                result = new Key(8, Mode.MINOR);
                break;
            case 10:
                result = new Key(11, Mode.MAJOR);
                break;
            case 11:
                result = new Key(3, Mode.MINOR);
                break;
            case 12:
                result = new Key(6, Mode.MAJOR);
                break;
            case 13:
                result = new Key(10, Mode.MINOR);
                break;
            case 14:
                result = new Key(1, Mode.MAJOR);
                break;
            case 15:
                result = new Key(5, Mode.MINOR);
                break;
            case 16:
                result = new Key(8, Mode.MAJOR);
                break;
            case 17:
                result = new Key(0, Mode.MINOR);
                break;
            case 18:
                result = new Key(3, Mode.MAJOR);
                break;
            case 19:
                result = new Key(7, Mode.MINOR);
                break;
            case 20:
                result = new Key(10, Mode.MAJOR);
                break;
            case 21:
                result = new Key(2, Mode.MINOR);
                break;
            case 22:
                result = new Key(5, Mode.MAJOR);
                break;
            case 23:
                result = new Key(9, Mode.MINOR);
                break;
            // Indexes outside 0 to 23 fall back to the same key as index 0.
            default:
                result = new Key(0, Mode.MAJOR);
        }

        return result;
    }

    /*
        Moves the wheel to the position of the given key
     */
    public static void selectWheelPosition(Key key, WheelView wheel) {
        int currentPosition;

        Mode currentMode = key.getMode();
        int basePosition = key.getRoot();
        // Inverse of keyFromIndex: each root picks the even (major) or odd (minor) index for that
        // key. For example, root 9 in minor gives 23, and keyFromIndex(23) returns root 9 minor.
        // Any mode other than MAJOR takes the minor index. Roots outside 0 to 11 match no case, so
        // the wheel is not moved.
        switch (basePosition) {
            case 0:
                currentPosition = currentMode == Mode.MAJOR ? 0 : 17;
                wheel.setCurrentItem(currentPosition, true);
                break;
            case 4:
                currentPosition = currentMode == Mode.MAJOR ? 8 : 1;
                wheel.setCurrentItem(currentPosition, true);
                break;
            case 7:
                currentPosition = currentMode == Mode.MAJOR ? 2 : 19;
                wheel.setCurrentItem(currentPosition, true);
                break;
            case 11:
                currentPosition = currentMode == Mode.MAJOR ? 10 : 3;
                wheel.setCurrentItem(currentPosition, true);
                break;
            case 2:
                currentPosition = currentMode == Mode.MAJOR ? 4 : 21;
                wheel.setCurrentItem(currentPosition, true);
                break;
            case 6:
                currentPosition = currentMode == Mode.MAJOR ? 12 : 5;
                wheel.setCurrentItem(currentPosition, true);
                break;
            case 9:
                currentPosition = currentMode == Mode.MAJOR ? 6 : 23;
                wheel.setCurrentItem(currentPosition, true);
                break;
            case 1:
                currentPosition = currentMode == Mode.MAJOR ? 14 : 7;
                wheel.setCurrentItem(currentPosition, true);
                break;
            case 3:
                currentPosition = currentMode == Mode.MAJOR ? 18 : 11;
                wheel.setCurrentItem(currentPosition, true);
                break;
            case 8:
                currentPosition = currentMode == Mode.MAJOR ? 16 : 9;
                wheel.setCurrentItem(currentPosition,true);
                break;
            case 10:
                currentPosition = currentMode == Mode.MAJOR ? 20 : 13;
                wheel.setCurrentItem(currentPosition, true);
                break;
            case 5:
                currentPosition = currentMode == Mode.MAJOR ? 22 : 15;
                wheel.setCurrentItem(currentPosition, true);
                break;
        }
    }

    public void setupKeyWheel(WheelView wheel) {
        ArrayWheelAdapter<String> adapter;
        // Any naming other than C_D_E gets the solfège labels. Both arrays list the 24 keys in
        // keyFromIndex order, so label i names keyFromIndex(i), e.g. index 11 is root 3 minor, "D#
        // Minor".
        if (settings.getNoteNaming() == NoteNaming.C_D_E) {
            adapter = new ArrayWheelAdapter<>(wheel.getContext(), new String[]{"C Major", "E Minor", "G Major", "B Minor", "D Major", "F# Minor",
                    "A Major", "C# Minor", "E Major", "G# Minor", "B Major", "D# Minor", "F# Major", "Bb Minor",
                    "Db Major", "F Minor", "Ab Major", "C Minor", "Eb Major", "G Minor", "Bb Major", "D Minor",
                    "F Major", "A Minor"});
        } else {
            adapter = new ArrayWheelAdapter<>(wheel.getContext(), new String[]{"Do Major", "Mi Minor", "Sol Major", "Si Minor", "Re Major", "Fa# Minor",
                    "La Major", "Do# Minor", "Mi Major", "Sol# Minor", "Si Major", "Re# Minor", "Fa# Major", "Sib Minor",
                    "Reb Major", "Fa Minor", "Lab Major", "Do Minor", "Mib Major", "Sol Minor", "Sib Major", "Re Minor",
                    "Fa Major", "La Minor"});
        }
        adapter.setItemResource(R.layout.wheel_item_layout);
        wheel.setViewAdapter(adapter);
        // Wrapping from index 23 back to 0 keeps the step of 7: index 22 is root 5 major, and 5 +
        // 7 = 12 gives root 0 at index 0.
        wheel.setCyclic(true);
        // Each reported index change replaces the harmonizer's key; oldIndex is not used.
        wheel.setChangingListener((view, oldIndex, newIndex) -> {
            Key key = keyFromIndex(newIndex);
            harmonizer.setKey(key);
        });
    }

    /**
     * Shows the key the harmonizer currently holds, e.g. root 4 major puts the wheel at index 8.
     */
    public void bindKeyWheel(WheelView wheel) {
        selectWheelPosition(harmonizer.getKey(), wheel);
    }


}
