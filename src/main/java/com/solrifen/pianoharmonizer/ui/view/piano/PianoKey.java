/*
 * Holds the drawing and touch state of one key. PianoView builds one per note index and reads the
 * label and flags back when drawing.
 */
package com.solrifen.pianoharmonizer.ui.view.piano;

public class PianoKey {
    /**
     * A note index counted from 0, where index 0 is a C. It is also the key's position in
     * PianoView's key array.
     */
    private final int note;
    private String label;
    private boolean pressed;
    private boolean highlighted;

    public PianoKey(int note) {
        this.note = note;
    }

    public int getNote() {
        return note;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHighlighted(boolean enabled) {
        highlighted = enabled;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public String getLabel() {
        return label;
    }

    public boolean isPressed() {
        return pressed;
    }

    /**
     * The colour comes only from the note index, through PianoNotes.
     */
    public boolean isWhite() {
        return PianoNotes.isWhiteNote(note);
    }
}
