/*
 * Runs an arrangement-game round on a fixed beat: a CountDownTimer ticks every 900 ms through
 * six-beat cycles. Each cycle plays the key's root note as feedback and grades the keys the player
 * pressed against the current key. It then presses the next melody note or, now and then,
 * modulates to a new key. Scores go to the shared ScoreKeeper and misses cost lives in the life
 * view. When lives reach zero the timer is flagged as paused, and the next cycle ends the game
 * through the activity's finishRound. The activity must supply the views, the piano presenter and
 * itself through the setters before start or resume.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.model.Key;
import com.solrifen.pianoharmonizer.model.Mode;
import com.solrifen.pianoharmonizer.gamestate.AnalyticsLogger;
import com.solrifen.pianoharmonizer.gamestate.ScoreKeeper;
import com.solrifen.pianoharmonizer.ui.view.GameLifeView;
import com.solrifen.pianoharmonizer.ui.view.wheel.WheelView;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class ArrangementGameController {
    @Inject
    MelodyGenerator gameModel;
    @Inject
    ScoreKeeper scoreTracker;
    @Inject
    AnalyticsLogger analyticsLogger;

    private WheelView wheelView;
    private ArrangementPianoPresenter pianoController;
    private GameLifeView lifeView;
    private TextView scoreView;
    private Toast currentToast;
    private ArrangementGameActivity activity;
    /**
     * A single timer serves every round; start and resume reset its beat fields before starting
     * it.
     */
    private GameTimer timer = new GameTimer();

    @Inject public ArrangementGameController() {}

    void setScoreView(TextView scoreView) {
        this.scoreView = scoreView;
    }

    void setKey(Key key){
        gameModel.setCurrentKey(key);
    }

    void setActivity(ArrangementGameActivity activity) {
        this.activity = activity;
    }

    void setPianoController(ArrangementPianoPresenter pianoController) {
        this.pianoController = pianoController;
    }

    void setLifeView(GameLifeView lifeView) {
        this.lifeView = lifeView;
    }

    void setWheelView(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    Key getCurrentKey() {
        return gameModel.getCurrentKey();
    }

    /**
     * The cancel is posted rather than run directly, so when endGame calls this from inside
     * onTick, the timer is cancelled after that tick returns.
     */
    void stopGame(){
        new Handler().post(() -> timer.cancel());
        pianoController.releaseKeys();
        pianoController.resetKeys();
    }

    /**
     * Ratings other than PERFECT, GREAT and MISSED get an empty message.
     */
    private CharSequence feedbackTextFor(ChordScorer.Rating rating) {
        CharSequence msg;
        switch(rating) {
            case PERFECT:
                msg = activity.getText(R.string.perfect);
                break;
            case GREAT:
                msg = activity.getText(R.string.great);
                break;
            case MISSED:
                msg = activity.getText(R.string.missed);
                break;
            default:
                msg = "";
        }
        return msg;
    }

    private void setScoreText(int score){
        scoreView.setText(String.valueOf(score));
    }

    /**
     * The final value is shown at once, then the animator counts from prevScore to finalScore over
     * 400 ms, for example from 120 to 150, and ends on the same final text.
     */
    private void animateScore(int prevScore, int finalScore){
        ValueAnimator animator = ValueAnimator.ofInt(prevScore, finalScore);
        animator.setDuration(400);
        animator.addUpdateListener(animation -> {
            setScoreText((int) animation.getAnimatedValue());
        });
        animator.start();
        setScoreText(finalScore);
    }

    /**
     * Begins a fresh game with 3 lives, score 0 and Key(0, MAJOR). Setting beat to 1 and
     * pendingAnnouncement to true makes the first cycle name the key instead of grading.
     */
    void start(){
        lifeView.setValue(3);
        scoreTracker.setScore(0);
        pianoController.disablePiano();
        gameModel.begin(wheelView, new Key(0, Mode.MAJOR));

        timer.beat = 1;
        timer.lastModulationBeat = 0;
        timer.pendingAnnouncement = true;
        timer.setPaused(false);
        timer.start();
        setScoreText(scoreTracker.getScore());
    }

    /**
     * Works like start but restores the given score, lives and key; the beat fields are reset, so
     * this round also opens with a key announcement.
     */
    void resume(int curScore, int curLives, Key currentRoot){
        timer.paused = false;
        timer.beat = 1;
        timer.lastModulationBeat = 0;
        timer.pendingAnnouncement = true;
        lifeView.setValue(curLives);
        scoreTracker.setScore(curScore);
        pianoController.disablePiano();
        gameModel.begin(wheelView, currentRoot);
        timer.start();
        setScoreText(scoreTracker.getScore());
    }

    /**
     * Generate and display a message as a Toast
     */
    private void showToast(CharSequence msg, int textColor) {
        // Only one feedback toast is kept: a new message cancels the previous one first.
        if (currentToast != null) {
            currentToast.cancel();
        }
        TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.game_message_toast, null);
        textView.setText(msg);
        textView.setTextColor(activity.getResources().getColor(textColor));
        currentToast = new Toast(activity);
        currentToast.setView(textView);
        int width = activity.getWindow().getDecorView().getWidth();
        // Center the toast horizontally on the window
        textView.measure(0, 0);
        int textWidth = textView.getMeasuredWidth();
        // measure(0, 0) passes UNSPECIFIED specs, so textWidth is the text's natural width. For
        // example, a 1080 px window and 300 px of text give x = 540 - 150 = 390, with the toast
        // 200 px below the top.
        currentToast.setGravity(Gravity.TOP | Gravity.LEFT, width / 2 - (textWidth / 2), 200);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.show();
    }

    private void judgeHit() {
        // The pressed keys are read before stopPlayingKeys and the score is read before grading,
        // so the animation runs from the old total to the new one.
        List<Integer> pressedKeys = pianoController.getPressedKeys();
        pianoController.stopPlayingKeys();
        int prevScore = scoreTracker.getScore();
        ChordScorer.Rating rating = ChordScorer.grade(gameModel.getCurrentKey(), pressedKeys);
        scoreTracker.addGrade(rating);
        animateScore(prevScore, scoreTracker.getScore());

        if(rating == ChordScorer.Rating.MISSED){
            lifeView.loseLife();
        }

        if (lifeView.getValue() <= 0) {
            // No game over right away, wait until the timer tics up to end the previous chord.
            timer.setPaused(true);
        }

        showToast(feedbackTextFor(rating), android.R.color.white);
    }

    private void modulate() {
        gameModel.advanceKey();
    }

    /**
     * The high score is read before it may be replaced, so finishRound receives the previous best
     * and shows its dialog after 1000 ms.
     */
    private void endGame(){
        analyticsLogger.logGameOver();
        stopGame();
        int finalScore = scoreTracker.getScore();
        int currentHighScore = scoreTracker.getHighScore();
        activity.finishRound(finalScore, currentHighScore, 1000, true);
        if(finalScore > currentHighScore){ scoreTracker.setHighScore(finalScore); }
    }

    private class GameTimer extends CountDownTimer {
        private int beat = 1;
        private boolean pendingAnnouncement = true;
        private int lastModulationBeat = 0;
        private boolean paused = false;


        GameTimer() {
            // Runs for one day with a tick every 900 ms (150 * 6); onFinish is reached only if a
            // round lasts that long.
            super(DateUtils.DAY_IN_MILLIS, 150 * 6);
        }

        private void pianoTick() {
            pianoController.resetKeys();
        }

        @Override
        public void onFinish() {
            pianoTick();
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
        }

        @Override
        public void onTick(long l) {
            // Beats cycle by beat % 6: 1, 2 and 3 play the root note, 4 grades or announces, 5
            // does nothing, and 0 ends the game or moves on. Starting from beat 1, the first grade
            // comes at beat 10, because beat 4 announces the key.
            if (beat % 6 == 0) {
                if(paused){
                    endGame();
                    return;
                } else {
                    // nextInt(8) gives 0..7, a 1 in 8 chance of modulating, and only after more
                    // than 24 beats since the last modulation; with lastModulationBeat at 0, the
                    // earliest is beat 30.
                    int shouldModulate = new Random().nextInt(8);

                    pianoTick();
                    pianoController.releaseKeys();

                    if (shouldModulate == 0 && beat - lastModulationBeat > 24) {
                        pianoController.disablePiano();
                        modulate();
                        lastModulationBeat = beat;
                        showToast("Modulating!", android.R.color.holo_red_light);
                        // The next beat-4 step then names the new key instead of calling judgeHit,
                        // so no life can be lost across a modulation.
                        pendingAnnouncement = true;
                    } else {
                        pianoController.enablePiano();
                        int note = gameModel.nextNote();
                        pianoController.pressNewKey(note);
                    }
                }
            } else if (beat % 6 == 4) {
                // The piano stays disabled from here until the next beat 0 enables it again,
                // unless a modulation keeps it off.
                pianoController.disablePiano();
                if (pendingAnnouncement) {
                    showToast(gameModel.getCurrentKey().getDisplayName() + "!", android.R.color.holo_green_light);
                    pendingAnnouncement = false;
                } else {
                    judgeHit();
                }
            } else if (beat % 6 != 5) {
                // Once lives run out, the root note stops sounding until endGame runs.
                if(!paused){
                    // Play the current root note for feedback.
                    int currentRootNote = gameModel.getRootNote();
                    pianoController.playFeedback(currentRootNote);
                }
            }

            beat++;
        }
    }
}
