/*
 * Holds the piano's user-adjustable options in memory: harmonizer, chord highlighting, auto
 * modulation, key labels and the note naming scheme. As a singleton it is shared by everything in
 * its injection component. Nothing here persists the values, so a newly built instance starts from
 * the constructor defaults. Each option is a plain getter and setter pair with no validation.
 */
package com.solrifen.pianoharmonizer.gamestate;

import com.solrifen.pianoharmonizer.ui.view.piano.NoteNaming;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameSettings {
    private boolean harmonizerEnabled;
    private boolean highlightChordsEnabled;
    private boolean autoModulation;
    private boolean keyLabelsEnabled;
    private NoteNaming noteNaming;

    /**
     * Defaults: harmonizer and chord highlighting on, auto modulation and key labels off, naming
     * C_D_E.
     */
    @Inject
    public GameSettings() {
        this.harmonizerEnabled = true;
        this.highlightChordsEnabled = true;
        this.autoModulation = false;
        this.keyLabelsEnabled = false;
        this.noteNaming = NoteNaming.C_D_E;
    }

    public void setNoteNaming(NoteNaming noteNaming) {
        // Accepts any value, including null, which getNoteNaming then returns unchanged.
        this.noteNaming = noteNaming;
    }

    public void setHighlightChordsEnabled(boolean highlightChordsEnabled) {
        this.highlightChordsEnabled = highlightChordsEnabled;
    }

    public boolean isHighlightChordsEnabled() {
        return highlightChordsEnabled;
    }

    public void setAutoModulation(boolean autoModulation) {
        this.autoModulation = autoModulation;
    }

    public boolean isKeyLabelsEnabled() {
        return keyLabelsEnabled;
    }

    public void setKeyLabelsEnabled(boolean keyLabelsEnabled) {
        this.keyLabelsEnabled = keyLabelsEnabled;
    }

    public boolean isHarmonizerEnabled() {
        return harmonizerEnabled;
    }

    public void setHarmonizerEnabled(boolean harmonizerEnabled) {
        this.harmonizerEnabled = harmonizerEnabled;
    }

    public boolean isAutoModulation() {
        return autoModulation;
    }

    public NoteNaming getNoteNaming() {
        return noteNaming;
    }
}
