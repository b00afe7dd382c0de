/*
 * Sends named Firebase Analytics events, one method per event, through the field-injected
 * FirebaseAnalytics instance. That field must be set before any log call.
 */
package com.solrifen.pianoharmonizer.gamestate;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Inject;

public class AnalyticsLogger {

    @Inject FirebaseAnalytics analytics;

    @Inject
    public AnalyticsLogger() {
    }

    /**
     * Each event is sent with an empty Bundle, so only the event name is recorded.
     */
    private void logEvent(String name) {
        Bundle bundle = new Bundle();
        analytics.logEvent(name, bundle);
    }

    void logNotesPlayed50() {
        logEvent("notes_played_50");
    }

    public void logRecordingStarted() {
        logEvent("recording_started");
    }

    public void logPieceSaved() {
        logEvent("piece_saved");
    }

    public void logPieceLoaded() {
        logEvent("piece_loaded");
    }

    public void logGameStarted() {
        logEvent("game_started");
    }

    public void logGameOver() {
        logEvent("game_over");
    }
}
