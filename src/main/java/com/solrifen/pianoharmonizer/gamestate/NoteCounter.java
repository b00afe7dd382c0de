/*
 * Counts notes played across sessions. The running total is read from PreferencesStore at
 * construction, incremented once per note, and written back only when save is called.
 */
package com.solrifen.pianoharmonizer.gamestate;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NoteCounter {

    private PreferencesStore preferences;
    private AnalyticsLogger analyticsLogger;
    private int noteCount;

    @Inject
    public NoteCounter(PreferencesStore preferences, AnalyticsLogger analyticsLogger) {
        this.preferences = preferences;
        this.analyticsLogger = analyticsLogger;
        noteCount = this.preferences.getTotalPlayedNotes();
    }

    public void onNotePlayed() {
        noteCount++;

        // Fires on each multiple of 50: counts 50, 100 and 150 each log one event. The stored
        // total carries over, so the count does not restart per session.
        if (noteCount % 50 == 0)
            analyticsLogger.logNotesPlayed50();
    }

    public void save() {
        preferences.setTotalPlayedNotes(noteCount);
    }
}
