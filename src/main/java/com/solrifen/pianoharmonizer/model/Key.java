package com.solrifen.pianoharmonizer.model;

import java.io.Serializable;

/**
 * A key: its tonic as a pitch class (0 is C, kept within 0..11) and its mode. Equal by value.
 */
public class Key implements Serializable {

    private static final String[] MAJOR_NAMES =
            {"C", "Db", "D", "Eb", "E", "F", "F#", "G", "Ab", "A", "Bb", "B"};
    private static final String[] MINOR_NAMES =
            {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "Bb", "B"};

    private final int tonic;
    private final Mode mode;

    public Key(int tonic, Mode mode) {
        // Double modulo keeps any int in 0..11, negatives included: -1 becomes 11 and 14 becomes
        // 2.
        this.tonic = ((tonic % 12) + 12) % 12;
        this.mode = mode;
    }

    public int getRoot() {
        return tonic;
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * The name as the C-D-E key wheel writes it, e.g. "F# Minor" or "Bb Major".
     */
    public String getDisplayName() {
        // Any mode other than MAJOR, null included, takes the minor spelling. The tonic is always
        // in 0..11, so the array index is always in range.
        return mode == Mode.MAJOR ? MAJOR_NAMES[tonic] + " Major" : MINOR_NAMES[tonic] + " Minor";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Key key = (Key) o;
        return tonic == key.tonic && mode == key.mode;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal keys hash alike.
        return 31 * tonic + (mode != null ? mode.hashCode() : 0);
    }
}
