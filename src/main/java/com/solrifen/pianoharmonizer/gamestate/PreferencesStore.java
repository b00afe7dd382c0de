/*
 * Persists app data in one private SharedPreferences file: the total played-note count, the high
 * score, and the saved pieces. The pieces are stored as one Gson-serialized SongBook under a
 * single key. Writes use apply, so they commit asynchronously and do not block the caller.
 */
package com.solrifen.pianoharmonizer.gamestate;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solrifen.pianoharmonizer.model.song.SongBook;

import javax.inject.Inject;

public class PreferencesStore {

    private final SharedPreferences preferences;
    private Gson gson;

    @Inject
    public PreferencesStore(Application application, Gson gson) {
        this.preferences = application.getSharedPreferences("com.solrifen.pianoharmonizer.main_preferences", Context.MODE_PRIVATE);
        this.gson = gson;
    }

    int getTotalPlayedNotes() {
        // Returns 0 when nothing has been stored yet.
        return preferences.getInt("total_played_notes", 0);
    }

    void setTotalPlayedNotes(int n) {
        SharedPreferences.Editor e = preferences.edit();
        e.putInt("total_played_notes", n);
        e.apply();
    }

    /**
     * Overwrites the whole saved-pieces entry, so callers must pass the full book, not only the
     * new pieces.
     */
    void savePieces(SongBook book) {
        String objectString = gson.toJson(book);
        SharedPreferences.Editor e = preferences.edit();
        e.putString("saved_pieces", objectString);
        e.apply();
    }

    SongBook loadPieces() {
        String objectString = preferences.getString("saved_pieces", null);
        // A missing entry yields an empty SongBook rather than null.
        if (objectString == null)
            return new SongBook();
        return gson.fromJson(objectString, SongBook.class);
    }

    void setHighScore(int highScore) {
        SharedPreferences.Editor e = preferences.edit();
        e.putInt("high_score_value", highScore);
        e.apply();
    }

    int getHighScore() {
        return preferences.getInt("high_score_value", 0);
    }
}
