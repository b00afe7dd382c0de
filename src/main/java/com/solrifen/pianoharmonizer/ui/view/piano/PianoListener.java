/*
 * Receives key events from PianoView, given as the key's note index. onKeyDown fires when a key
 * turns from released to pressed, and onKeyUp fires each time a pointer lets go of a key.
 */
package com.solrifen.pianoharmonizer.ui.view.piano;

public interface PianoListener {
    void onKeyDown(int note);

    void onKeyUp(int note);
}
