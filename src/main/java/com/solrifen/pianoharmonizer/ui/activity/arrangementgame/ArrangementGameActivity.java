/*
 * Hosts the arrangement-game screen. It wires the injected piano, key wheel, score and life views
 * into ArrangementGameController and records the game's phase in a serializable GameValues object
 * that survives recreation. The start, pause, extra-life and game-over dialogs are posted on
 * Handlers after a delay. onPause cancels those posts, stops the game and turns an in-play round
 * into a paused one; onResume reads GameValues again to post the matching dialog or restart the
 * round. The controller calls finishRound when a game ends, and the public methods serve callers
 * such as the dialogs, which receive this activity.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrifen.pianoharmonizer.HarmonizerApplication;
import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.chord.KeyWheelPresenter;
import com.solrifen.pianoharmonizer.midi.MidiPlayer;
import com.solrifen.pianoharmonizer.model.Key;
import com.solrifen.pianoharmonizer.gamestate.AdManager;
import com.solrifen.pianoharmonizer.gamestate.AnalyticsLogger;
import com.solrifen.pianoharmonizer.gamestate.GameSettings;
import com.solrifen.pianoharmonizer.gamestate.ScoreKeeper;
import com.solrifen.pianoharmonizer.ui.activity.BaseActivity;
import com.solrifen.pianoharmonizer.ui.dialog.GameDialogs;
import com.solrifen.pianoharmonizer.ui.view.GameLifeView;
import com.solrifen.pianoharmonizer.ui.view.piano.NoteNaming;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;
import com.solrifen.pianoharmonizer.ui.view.wheel.WheelView;

import java.io.Serializable;

import javax.inject.Inject;

public class ArrangementGameActivity extends BaseActivity {
    @Inject
    GameSettings gameSettings;
    @Inject
    ArrangementPianoPresenter pianoController;
    @Inject
    KeyWheelPresenter wheelController;
    @Inject
    MidiPlayer audioPlayer;
    @Inject
    ArrangementGameController gameController;
    @Inject
    GameDialogs gameDialogs;
    @Inject
    ScoreKeeper scoreTracker;
    @Inject
    AnalyticsLogger analyticsLogger;
    @Inject
    AdManager adManager;

    @BindView(R.id.game_life_view)
    GameLifeView gameLifeView;
    @BindView(R.id.score_view)
    TextView scoreView;
    @BindView(R.id.wheel_view)
    WheelView wheelView;
    @BindView(R.id.piano)
    PianoView piano;

    private static final NoteNaming initialNoteNaming = NoteNaming.C_D_E;

    /**
     * There is one Handler per delayed dialog, kept so onPause can remove any post that has not
     * run yet; each stays null until its dialog is first scheduled.
     */
    private Handler startHandler;
    private Handler pausedHandler;
    private Handler gameOverHandler;
    private Handler extraLifeHandler;

    // Saved in onSaveInstanceState() and restored in onCreate() when the activity is recreated.
    public GameValues gameValues;
    /**
     * Each factory sets only the fields its state needs, so lives stays 0 and chord stays null
     * outside PAUSED, and score stays 0 for START.
     */
    public static class GameValues implements Serializable {
        public static GameValues newGame() {
            GameValues gameValues = new GameValues();
            gameValues.state = GameState.START;
            return gameValues;
        }
        static GameValues createInPlay(int score) {
            GameValues gameValues = new GameValues();
            gameValues.state = GameState.IN_PLAY;
            gameValues.score = score;
            return gameValues;
        }
        static GameValues createPaused(int score, int lives, Key currentRoot){
            GameValues gameValues = new GameValues();
            gameValues.state = GameState.PAUSED;
            gameValues.score = score;
            gameValues.chord = currentRoot;
            gameValues.lives = lives;
            return gameValues;
        }
        static GameValues createGameOver(int finalScore) {
            GameValues gameValues = new GameValues();
            gameValues.state = GameState.GAME_OVER;
            gameValues.score = finalScore;
            return gameValues;
        }

        public static GameValues createExtraLife(int score) {
            GameValues gameValues = new GameValues();
            gameValues.state = GameState.EXTRA_LIFE_REWARDED;
            gameValues.score = score;
            return gameValues;
        }

        public int score;

        GameState state;
        int lives;
        Key chord;
    }

    public enum GameState {
        START, IN_PLAY, PAUSED, EXTRA_LIFE_REWARDED, GAME_OVER
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arrangement_game;
    }

    /**
     * Resets the shown score to 0, schedules the start dialog and records the START phase, so a
     * pause before the dialog appears brings it back on resume.
     */
    public void showStartScreen() {
        scoreView.setText(String.valueOf(0));
        // Wait 500ms before showing the start dialog.
        startHandler = new Handler();
        startHandler.postDelayed(() -> gameDialogs.showStartDialog(this), 500);
        gameValues = GameValues.newGame();
    }

    /**
     * The player is offered an extra life only when gameOver is true and a rewarded ad is ready;
     * otherwise the game-over dialog shows. Either dialog waits delay milliseconds, but the phase
     * becomes GAME_OVER at once, so a pause during the wait reposts the dialog on resume.
     */
    public void finishRound(int finalScore, int currentHighScore, int delay, boolean gameOver) {
        if(gameOver && adManager.isRewardedAdReady()){
            extraLifeHandler = new Handler();
            extraLifeHandler.postDelayed(() -> gameDialogs.showExtraLifeDialog(this, finalScore, currentHighScore), delay);
        } else {
            gameOverHandler = new Handler();
            gameOverHandler.postDelayed(() -> gameDialogs.showGameOverDialog(this, finalScore, currentHighScore), delay);
        }

        gameValues = GameValues.createGameOver(finalScore);
    }

    /**
     * Marks the round as in play before resuming the controller with the given score, lives and
     * key.
     */
    public void startRound(int curScore, int curLives, Key currentRoot) {
        gameValues = GameValues.createInPlay(curScore);
        gameController.resume(curScore, curLives, currentRoot);
    }

    private void applyNoteNaming(NoteNaming naming) {
        gameSettings.setNoteNaming(naming);
        wheelController.setupKeyWheel(wheelView);
        piano.refreshLabels();
    }

    /**
     * Changes the key count only while the piano's current count lies between 13 and 53 inclusive;
     * at 12 or fewer, or at 54 or more, the request is ignored.
     */
    private void adjustKeyCount(int keys) {
        if(piano.getKeyCount() > 12 && piano.getKeyCount() < 54){
            piano.setKeyCount(keys);
        }
    }

    /**
     * Starts a fresh game: the controller's start resets lives to 3 and the score to 0, and the
     * phase becomes IN_PLAY with score 0.
     */
    public void resetGame(){
        analyticsLogger.logGameStarted();
        gameController.start();
        gameValues = GameValues.createInPlay(0);
    }

    /**
     * Schedules the pause dialog with the saved values after 500 ms and records them in a PAUSED
     * phase, so a second pause keeps the same score, lives and key.
     */
    private void resumePausedGame(int curScore, int curLives, Key currentRoot){
        pausedHandler = new Handler();
        pausedHandler.postDelayed(() -> gameDialogs.showPauseDialog(this, curScore, curLives, currentRoot), 500);
        gameValues = GameValues.createPaused(curScore, curLives, currentRoot);
    }

    public void showInterstitialAd(){
        adManager.showInterstitialAd(this);
    }

    public void showRewardedAd(){
        adManager.showRewardedAd(this);
    }

    /**
     * Continues the saved score with one life; startRound sets the life view to it.
     */
    public void rewardExtraLife(){
        // The score comes from gameValues, so it survives recreation when the restored phase is
        // EXTRA_LIFE_REWARDED.
        gameValues = GameValues.createInPlay(gameValues.score);
        gameLifeView.setValue(2);
        startRound(gameValues.score, 1, gameController.getCurrentKey());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((HarmonizerApplication) getApplication()).getComponent().inject(this);
        // Injection happens on the line above, before super.onCreate, so every injected field is
        // set before the superclass's onCreate starts. The bound views are read right after
        // super.onCreate and must be bound by then.
        super.onCreate(savedInstanceState);

        // Key wheel display
        wheelController.setupKeyWheel(wheelView);

        // Asks for 27 keys; adjustKeyCount applies the request only if the piano's current count
        // is within its range.
        adjustKeyCount(27);
        piano.setPianoListener(pianoController);
        pianoController.setPianoView(piano);

        // Each creation resets the naming to C_D_E, stores it in the settings and sets up the
        // wheel again with it.
        applyNoteNaming(initialNoteNaming);

        // The controller needs these views and this activity before start or resume; onDestroy
        // clears the activity reference again.
        gameController.setWheelView(wheelView);
        gameController.setActivity(this);
        gameController.setPianoController(pianoController);
        gameController.setLifeView(gameLifeView);
        gameController.setScoreView(scoreView);

        wheelView.setEnabled(false);

        adManager.initInterstitialAd(this);
        adManager.initRewardedAd(this);

        // A new activity starts at START, and a recreated one gets back the GameValues that
        // onSaveInstanceState stored under "game_values".
        if(savedInstanceState == null){
            gameValues = GameValues.newGame();
        } else {
            gameValues = (GameValues) savedInstanceState.getSerializable("game_values");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        gameController.setActivity(null);
        gameDialogs.dismissAll();
    }

    @OnClick void onMainMenuButtonClicked() {
        finish();
    }

    @Override protected void onPause() {
        super.onPause();
        audioPlayer.stop();

        gameController.stopGame();
        // Save current chord an lives remaining when interrupted in play state
        // (onResume offers the round again; onSaveInstanceState, which runs after this, keeps it).
        if(gameValues.state == GameState.IN_PLAY){
            gameValues = GameValues.createPaused(scoreTracker.getScore(), gameLifeView.getValue(), gameController.getCurrentKey());
        }

        // Removing every pending dialog post keeps dialogs from appearing while paused; onResume
        // schedules them again from gameValues.
        if(startHandler != null){
            startHandler.removeCallbacksAndMessages(null);
        }
        if(pausedHandler != null){
            pausedHandler.removeCallbacksAndMessages(null);
        }
        if(gameOverHandler != null){
            gameOverHandler.removeCallbacksAndMessages(null);
        }
        if(extraLifeHandler != null){
            extraLifeHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        audioPlayer.start();
        if(gameValues != null){
            scoreView.setText(String.valueOf(gameValues.score));

            int highScore;
            // IN_PLAY has no case, because onPause turns it into PAUSED before the activity can
            // resume.
            switch (gameValues.state) {
                case START:
                    showStartScreen();
                    break;
                case GAME_OVER:
                    highScore = scoreTracker.getHighScore();
                    // The high score is read again here, and passing true for gameOver offers the
                    // extra-life dialog whenever a rewarded ad is ready.
                    finishRound(gameValues.score, highScore, 500, true);
                    break;
                case PAUSED:
                    // The dialog is posted with a delay, so the life view and key set below are in
                    // place before it appears.
                    resumePausedGame(gameValues.score, gameValues.lives, gameValues.chord);
                    gameLifeView.setValue(gameValues.lives);
                    gameController.setKey(gameValues.chord);
                    break;
                case EXTRA_LIFE_REWARDED:
                    rewardExtraLife();
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // GameValues goes into the bundle through Java serialization, so its Key field must be
        // serializable whenever it is not null.
        savedInstanceState.putSerializable("game_values", gameValues);
    }

}
