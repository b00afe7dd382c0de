/*
 * Keeps the current game score in memory and reads and writes the high score through
 * PreferencesStore.
 */
package com.solrifen.pianoharmonizer.gamestate;

import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ChordScorer.Rating;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScoreKeeper {

    @Inject PreferencesStore preferences;

    private int score;

    @Inject
    public ScoreKeeper() {
        score = 0;
    }

    public int getScore() {
        return score;
    }

    /**
     * PERFECT adds 100, GREAT adds 50 and any other rating adds nothing, so PERFECT then GREAT
     * raises a score of 0 to 150.
     */
    public void addGrade(Rating grade) {
        switch (grade) {
            case PERFECT:
                score += 100;
                break;
            case GREAT:
                score += 50;
                break;
            default:
                break;
        }
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getHighScore() {
        // Read from preferences on each call rather than cached.
        return preferences.getHighScore();
    }

    public void setHighScore(int highScore) {
        preferences.setHighScore(highScore);
    }
}
