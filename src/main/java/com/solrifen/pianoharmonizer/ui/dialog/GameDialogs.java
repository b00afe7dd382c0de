/*
 * Builds and shows the four full-screen dialogs of the arrangement game: start, pause, extra life
 * and game over. Every show method first calls dismissAll, so at most one of these dialogs is on
 * screen, and each dialog's field is set while it shows and cleared to null when a button closes
 * it. Each dialog is inflated from a layout, made non-cancelable so only its buttons close it,
 * given a transparent window background, and shown through SongDialogs.showDialog. Button handlers
 * call back into the activity to reset, resume, finish a round, show ads or exit.
 */
package com.solrifen.pianoharmonizer.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.model.Key;
import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ArrangementGameActivity;

import javax.inject.Inject;

public class GameDialogs {

    private AlertDialog startDialog;
    private AlertDialog pauseDialog;
    private AlertDialog extraLifeDialog;
    private AlertDialog gameOverDialog;

    @Inject
    public GameDialogs() {
    }

    /**
     * Safe to call when nothing is showing; each non-null dialog is dismissed and its field
     * cleared so later calls do not dismiss it twice.
     */
    public void dismissAll() {
        if (startDialog != null) {
            startDialog.dismiss();
            startDialog = null;
        }
        if (pauseDialog != null) {
            pauseDialog.dismiss();
            pauseDialog = null;
        }
        if (gameOverDialog != null) {
            gameOverDialog.dismiss();
            gameOverDialog = null;
        }
        if (extraLifeDialog != null) {
            extraLifeDialog.dismiss();
            extraLifeDialog = null;
        }
    }

    public void showStartDialog(ArrangementGameActivity activity) {
        dismissAll();

        View container = activity.getLayoutInflater().inflate(R.layout.start_game_layout, null);

        startDialog = new AlertDialog.Builder(activity)
                .setView(container)
                .setCancelable(false)
                .create();

        // resetGame runs before the dialog closes, so the new game starts while the start dialog
        // is still being dismissed.
        container.findViewById(R.id.start_game_button).setOnClickListener(v -> {
            activity.resetGame();
            startDialog.dismiss();
            startDialog = null;
        });

        startDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        SongDialogs.showDialog(activity, startDialog);
    }

    public void showGameOverDialog(ArrangementGameActivity activity, int score, int highScore) {
        dismissAll();

        View container = activity.getLayoutInflater().inflate(R.layout.game_over_layout, null);

        gameOverDialog = new AlertDialog.Builder(activity)
                .setView(container)
                .setCancelable(false)
                .create();

        // The subtitle shows the larger of the two scores: score 120 against high score 100 shows
        // 120, score 80 against 100 shows 100.
        final String subtitleText = String.valueOf(score >= highScore ? score : highScore);
        // A tie counts as a new high score, since the test is score >= highScore.
        final String highScoreText =  score >= highScore ?
                activity.getString(R.string.new_high_score) :
                activity.getString(R.string.high_score);

        TextView scoreText = container.findViewById(R.id.game_over_score);
        scoreText.setText(String.valueOf(score));

        TextView subtitle = container.findViewById(R.id.game_over_high_score);
        subtitle.setText(subtitleText);

        TextView title = container.findViewById(R.id.high_score_label);
        title.setText(highScoreText);

        container.findViewById(R.id.game_over_play_again_button).setOnClickListener(v -> {
            // Play again shows the interstitial ad instead of resetting directly; the start screen
            // comes back through the activity.
            activity.showInterstitialAd();
            gameOverDialog.dismiss();
            gameOverDialog = null;
        });

        // The dialog is dismissed before finish() so it is not left attached to a finishing
        // activity.
        container.findViewById(R.id.game_over_main_menu).setOnClickListener(v -> {
            gameOverDialog.dismiss();
            gameOverDialog = null;

            activity.finish();
        });

        gameOverDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        SongDialogs.showDialog(activity, gameOverDialog);
    }

    /**
     * The score, lives and key captured here are passed back unchanged to startRound when the
     * player resumes.
     */
    public void showPauseDialog(ArrangementGameActivity activity, int score, int lives, Key key) {
        dismissAll();

        View container = activity.getLayoutInflater().inflate(R.layout.game_paused_layout, null);

        pauseDialog = new AlertDialog.Builder(activity)
                .setView(container)
                .setCancelable(false)
                .create();

        container.findViewById(R.id.resume_game_button).setOnClickListener(v -> {
            activity.startRound(score, lives, key);
            pauseDialog.dismiss();
            pauseDialog = null;
        });

        pauseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        SongDialogs.showDialog(activity, pauseDialog);
    }

    public void showExtraLifeDialog(ArrangementGameActivity activity, int score, int highScore) {
        dismissAll();

        View container = activity.getLayoutInflater().inflate(R.layout.extra_life_dialog_layout, null);

        extraLifeDialog = new AlertDialog.Builder(activity)
                .setView(container)
                .setCancelable(false)
                .create();

        // Same subtitle and label rule as the game over dialog, and it fills views with the same
        // ids.
        final String subtitleText = String.valueOf(score >= highScore ? score : highScore);
        final String highScoreText =  score >= highScore ?
                activity.getString(R.string.new_high_score) :
                activity.getString(R.string.high_score);

        TextView scoreText = container.findViewById(R.id.game_over_score);
        scoreText.setText(String.valueOf(score));

        TextView subtitle = container.findViewById(R.id.game_over_high_score);
        subtitle.setText(subtitleText);

        TextView title = container.findViewById(R.id.high_score_label);
        title.setText(highScoreText);

        container.findViewById(R.id.close_extra_life_dialog).setOnClickListener(v -> {
            // Declining the extra life ends the round through finishRound with the score and high
            // score shown, plus the fixed arguments 500 and false.
            activity.finishRound(score, highScore, 500, false);
            extraLifeDialog.dismiss();
            extraLifeDialog = null;

        });

        container.findViewById(R.id.show_video_button).setOnClickListener(v -> {
            // The video path only shows the rewarded video; the round continues elsewhere once the
            // video is done.
            activity.showRewardedAd();
            extraLifeDialog.dismiss();
            extraLifeDialog = null;
        });

        extraLifeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        SongDialogs.showDialog(activity, extraLifeDialog);
    }
}
