/*
 * Classifies a note index as white or black, with 0 counting as C.
 */
package com.solrifen.pianoharmonizer.ui.view.piano;

public class PianoNotes {
    public static boolean isWhiteNote(int note) {
        // Remainders 1, 3, 6, 8 and 10 are the black keys. For example, 13 % 12 = 1 is black, and
        // 16 % 12 = 4 is white.
        switch (note % 12) {
            case 1:
            case 3:
            case 6:
            case 8:
            case 10:
                return false;
            default:
                return true;
        }
    }
}
