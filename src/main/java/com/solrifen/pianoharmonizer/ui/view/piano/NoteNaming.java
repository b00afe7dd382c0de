/*
 * Selects how the white keys are labelled by PianoView.refreshLabels: letter names C to B, or the
 * syllables Do to Si.
 */
package com.solrifen.pianoharmonizer.ui.view.piano;

public enum NoteNaming {
    C_D_E,
    DO_RE_MI
}
