package com.solrifen.pianoharmonizer.gamestate;

import com.solrifen.pianoharmonizer.ui.view.piano.NoteNaming;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Settings live only in memory for the app's lifetime; nothing here writes them to storage.
 */
@Singleton
public class GameSettings {
    private boolean hintsEnabled;
    private boolean soundEnabled;
    private boolean autoPlay;
    private boolean sustainEnabled;
    private NoteNaming selectedKey;

    /**
     * Defaults: hints and sound on, auto play and sustain off, key C_D_E.
     */
    @Inject
    public GameSettings() {
        this.hintsEnabled = true;
        this.soundEnabled = true;
        this.autoPlay = false;
        this.sustainEnabled = false;
        this.selectedKey = NoteNaming.C_D_E;
    }

    public void setSelectedKey(NoteNaming selectedKey) {
        this.selectedKey = selectedKey;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isSustainEnabled() {
        return sustainEnabled;
    }

    public void setSustainEnabled(boolean sustainEnabled) {
        this.sustainEnabled = sustainEnabled;
    }

    public boolean isHintsEnabled() {
        return hintsEnabled;
    }

    public void setHintsEnabled(boolean hintsEnabled) {
        this.hintsEnabled = hintsEnabled;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public NoteNaming getSelectedKey() {
        return selectedKey;
    }
}
