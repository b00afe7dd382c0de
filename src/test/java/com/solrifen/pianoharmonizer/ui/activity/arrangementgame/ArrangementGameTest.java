/*
 * Plays the chord game screen by clicking its dialogs, touching piano keys and running the main
 * looper in whole beats of 900 ms. A game's first beat is beat 1, and its key is announced by
 * toast at beat 4. A round takes 6 beats: round r prompts a melody note by beat 6r and grades the
 * chord pressed before beat 6r+4 at that beat. It shows the grade as a toast and updates score and
 * lives. The tests cover grading, modulation, game over and high score, ad screens for play again
 * and extra life, and pausing or restoring a game.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.gamestate.AdManager;
import com.solrifen.pianoharmonizer.model.Key;
import com.solrifen.pianoharmonizer.model.Mode;
import com.solrifen.pianoharmonizer.ui.view.GameLifeView;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;
import com.solrifen.pianoharmonizer.ui.view.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import static com.solrifen.pianoharmonizer.TestScreens.click;
import static com.solrifen.pianoharmonizer.TestScreens.drag;
import static com.solrifen.pianoharmonizer.TestScreens.events;
import static com.solrifen.pianoharmonizer.TestScreens.idle;
import static com.solrifen.pianoharmonizer.TestScreens.key;
import static com.solrifen.pianoharmonizer.TestScreens.touch;
import static com.solrifen.pianoharmonizer.TestScreens.wheelKey;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chord game's jobs, as a player plays them: the timer ticks every 900 ms. */
@RunWith(RobolectricTestRunner.class)
public class ArrangementGameTest {
    /**
     * Must equal the game's timer period, because toBeat turns beat counts into looper time with
     * it.
     */
    private static final int BEAT = 900;

    private ActivityController<ArrangementGameActivity> controller;
    private ArrangementGameActivity activity;
    private PianoView piano;
    /**
     * The last beat that has ticked, so toBeat idles only for the beats still to come.
     */
    private int beat;

    @Before
    public void open() {
        // Clearing the log makes events() return only this test's analytics events.
        ShadowLog.clear();
        // setup resumes the activity, but the start dialog only shows once the looper has run (see
        // startGame).
        controller = Robolectric.buildActivity(ArrangementGameActivity.class).setup();
        activity = controller.get();
        piano = activity.findViewById(R.id.piano);
    }

    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private int lives() {
        return ((GameLifeView) activity.findViewById(R.id.game_life_view)).getValue();
    }

    private String score() {
        return ((TextView) activity.findViewById(R.id.score_view)).getText().toString();
    }

    /** Waits for the start dialog and starts a game: its first beat runs at once. */
    private void startGame() {
        idle(500);
        click(dialog().findViewById(R.id.start_game_button));
        // Clicking start runs beat 1 at once, so counting starts at 1.
        beat = 1;
    }

    /** Lets the timer run until the given beat has just ticked. */
    private void toBeat(int target) {
        // Example: from beat 1, toBeat(6) idles 5 × 900 = 4500 ms.
        idle((long) (target - beat) * BEAT);
        beat = target;
    }

    /** The prompted melody note: the one lit key, after a new-note beat. */
    private int prompt() {
        // Returns the lowest lit key; it fails when none is lit, so it is only called after a
        // new-note beat.
        for (int note = 0; note < piano.getKeyCount(); note++) {
            if (key(piano, note).isHighlighted()) {
                return note;
            }
        }
        throw new AssertionError("no note was prompted");
    }

    private void press(int... notes) {
        for (int note : notes) {
            touch(piano, MotionEvent.ACTION_DOWN, note);
            touch(piano, MotionEvent.ACTION_UP, note);
        }
    }

    /** Presses the keys that, with the prompted note, make a chord graded PERFECT. */
    private void playPerfectChord() {
        Key key = activity.gameController.getCurrentKey();
        // The + 12 keeps the degree in 0..11 when the prompt's pitch class lies below the tonic.
        // Example: prompt 14 in C major gives degree 2.
        int degree = ((prompt() - key.getRoot()) % 12 + 12) % 12;
        if (key.getMode() == Mode.MAJOR) {
            // Degree 2 or 11 takes the set {2,5,7,11}, degree 5 takes {0,4,5,9}, degree 9 takes
            // {0,4,9}, and any other degree takes the tonic triad {0,4,7}.
            pressChord(key, degree, degree == 2 || degree == 11 ? new int[]{2, 5, 7, 11}
                    : degree == 5 ? new int[]{0, 4, 5, 9} : degree == 9 ? new int[]{0, 4, 9} : new int[]{0, 4, 7});
        } else {
            pressChord(key, degree, degree == 2 || degree == 11 ? new int[]{2, 5, 7, 11}
                    : degree == 5 ? new int[]{0, 3, 5, 8} : degree == 8 ? new int[]{0, 3, 8} : new int[]{0, 3, 7});
        }
    }

    /** Presses the keys that, with the prompted note, make a chord graded GREAT in a major key. */
    private void playGreatChord() {
        Key key = activity.gameController.getCurrentKey();
        int degree = ((prompt() - key.getRoot()) % 12 + 12) % 12;
        // Degrees 2, 5 and 9 take {2,5,9}, degree 0 takes {0,4,7,11}, and any other degree takes
        // {4,7,11}; only major keys are handled.
        pressChord(key, degree, degree == 2 || degree == 5 || degree == 9 ? new int[]{2, 5, 9}
                : degree == 0 ? new int[]{0, 4, 7, 11} : new int[]{4, 7, 11});
    }

    private void pressChord(Key key, int degree, int[] intervals) {
        for (int interval : intervals) {
            // The interval equal to the degree is the prompt's own pitch class, so it is left out.
            if (interval != degree) {
                // Keys land in 12..23. Example: root 0 and degree 2 with {2,5,7,11} press 17, 19
                // and 23.
                press(12 + (key.getRoot() + interval) % 12);
            }
        }
    }

    @Test
    public void startShowsTheDialogAndAGameBeginsWithTheKeyAnnounced() {
        // No dialog is shown before the looper runs.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        startGame();
        // Starting logs exactly one analytics event.
        assertEquals(Collections.singletonList("game_started"), events());
        assertEquals(3, lives());
        assertEquals("0", score());
        assertEquals("C Major", wheelKey(activity.findViewById(R.id.wheel_view)));
        toBeat(4);
        assertEquals("C Major!", toast());
        toBeat(6);
        // prompt() throws unless a note is lit by beat 6.
        prompt();
    }

    @Test
    public void eachRoundGradesTheChordAgainstTheKey() {
        startGame();
        toBeat(6);
        playPerfectChord();
        toBeat(10);
        // Round 1 is graded at beat 10 (6 + 4); a perfect chord adds 100 points.
        assertEquals("Perfect!", toast());
        assertEquals("100", score());

        toBeat(12);
        playGreatChord();
        toBeat(16);
        // A great chord adds 50, bringing the score to 150.
        assertEquals("Great!", toast());
        assertEquals("150", score());

        toBeat(18);
        // The key one above the prompt makes a chord that is missed: the score stays, one life is
        // lost, and the third life icon is tinted white.
        press(prompt() + 1);
        toBeat(22);
        assertEquals("Missed!", toast());
        assertEquals("150", score());
        assertEquals(2, lives());
        ImageView lostLife = activity.findViewById(R.id.third_note);
        assertEquals(new PorterDuffColorFilter(activity.getColor(android.R.color.white), PorterDuff.Mode.SRC_IN),
                lostLife.getColorFilter());
    }

    @Test
    public void theGameModulatesAndAnnouncesTheNewKeyWhileTheWheelStaysOutOfReach() {
        startGame();
        WheelView wheel = activity.findViewById(R.id.wheel_view);
        // Dragging two items during a game leaves the wheel on C Major.
        drag(wheel, 2);
        assertEquals("C Major", wheelKey(wheel));
        // Each cycle checks the toast at a round's prompt beat and otherwise plays a perfect chord
        // to keep the lives. It tries up to 199 rounds before failing.
        for (int cycle = 1; cycle < 200; cycle++) {
            toBeat(6 * cycle);
            if ("Modulating!".equals(toast())) {
                Key newKey = activity.gameController.getCurrentKey();
                assertFalse(newKey.equals(new Key(0, Mode.MAJOR)));
                // On modulation the wheel already shows the new key, which is then announced 4
                // beats later.
                assertEquals(newKey.getDisplayName(), wheelKey(wheel));
                toBeat(6 * cycle + 4);
                assertEquals(newKey.getDisplayName() + "!", toast());
                assertEquals(3, lives());
                return;
            }
            playPerfectChord();
        }
        throw new AssertionError("the game never modulated");
    }

    /** Misses every chord until the game is over, one second after the last beat. */
    private void loseAllLives(int firstRound) {
        // No keys are pressed, so every round misses. Example: firstRound 2 waits for beats 16, 22
        // and 28, one life lost each.
        for (int judge = 6 * firstRound + 4; lives() > 0; judge += 6) {
            toBeat(judge);
        }
        // The game-over dialog appears within two beats and one second after the last judged beat.
        toBeat(beat + 2);
        idle(1000);
    }

    @Test
    public void gameOverShowsScoreAndHighScoreAndPlayAgainStartsAfresh() {
        startGame();
        toBeat(6);
        playPerfectChord();
        loseAllLives(2);
        assertTrue(events().contains("game_over"));
        Dialog gameOver = dialog();
        assertEquals("100", text(gameOver, R.id.game_over_score));
        // The first game's 100 points set a new high score.
        assertEquals("New high score!", text(gameOver, R.id.high_score_label));

        // Play again shows the start dialog anew; startGame resets the beat count to 1.
        click(gameOver.findViewById(R.id.game_over_play_again_button));
        startGame();
        // Round 1 is missed too, so this game ends at beats 10, 16 and 22 with 0 points.
        loseAllLives(1);
        gameOver = dialog();
        assertEquals("0", text(gameOver, R.id.game_over_score));
        assertEquals("High score", text(gameOver, R.id.high_score_label));
        // The earlier 100 stays the high score.
        assertEquals("100", text(gameOver, R.id.game_over_high_score));

        click(gameOver.findViewById(R.id.game_over_main_menu));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playAgainShowsALoadedAdInItsOwnScreenThenANewStart() throws ReflectiveOperationException {
        // The interstitial is marked loaded through its private field so that play again shows it.
        Field interstitial = AdManager.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);
        ((InterstitialAd) interstitial.get(activity.adManager)).setLoaded(true);
        // finishRound is called directly, without playing, to bring up the game-over dialog.
        activity.finishRound(0, 0, 0, false);
        idle(0);
        click(dialog().findViewById(R.id.game_over_play_again_button));

        Intent adScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), adScreen.getComponent().getClassName());
        // Leaving for the ad screen is mimicked by pause, stop and save; coming back by restart
        // and resume.
        controller.pause().stop().saveInstanceState(new Bundle());
        Robolectric.buildActivity(AdActivity.class, adScreen).setup().get().finish();
        controller.restart().resume();
        idle(500);
        // After the ad a new start dialog appears.
        assertNotNull(dialog().findViewById(R.id.start_game_button));
    }

    @Test
    public void aWatchedVideoGivesAnExtraLifeAndClosingTheOfferEndsTheGame() {
        // With a rewarded video loaded, game over first offers the video dialog.
        MobileAds.getRewardedVideoAdInstance(activity).setLoaded(true);
        startGame();
        toBeat(6);
        playPerfectChord();
        loseAllLives(2);
        Dialog offer = dialog();
        assertEquals("100", text(offer, R.id.game_over_score));
        click(offer.findViewById(R.id.show_video_button));

        Intent adScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), adScreen.getComponent().getClassName());
        controller.pause().stop().saveInstanceState(new Bundle());
        Robolectric.buildActivity(AdActivity.class, adScreen).setup().get().finish();
        controller.restart().resume();
        // The watched video gives back one life and keeps the score. The game then counts again
        // from its first beat, announcing the key at beat 4.
        assertEquals(1, lives());
        assertEquals("100", score());
        beat = 1;
        toBeat(4);
        assertEquals("C Major!", toast());

        // A second game over, with the video ready at the offer but gone when asked for.
        MobileAds.getRewardedVideoAdInstance(activity).setLoaded(true);
        loseAllLives(1);
        // The video is unloaded after the offer shows, so the click starts no ad screen.
        MobileAds.getRewardedVideoAdInstance(activity).setLoaded(false);
        click(dialog().findViewById(R.id.show_video_button));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(1, lives());

        MobileAds.getRewardedVideoAdInstance(activity).setLoaded(true);
        loseAllLives(1);
        // Closing the offer leads, after 500 ms, to the game-over dialog with play again.
        click(dialog().findViewById(R.id.close_extra_life_dialog));
        idle(500);
        assertNotNull(dialog().findViewById(R.id.game_over_play_again_button));
    }

    @Test
    public void aPauseWithoutStopOffersTheRoundAgainOnResume() {
        startGame();
        toBeat(6);
        playPerfectChord();
        toBeat(10);
        // Pausing without stopping, then waiting 6 beats, still keeps the round. Resume offers a
        // resume dialog, and the game continues with score and lives unchanged from beat 1.
        controller.pause();
        idle(BEAT * 6);
        controller.resume();
        idle(500);
        click(dialog().findViewById(R.id.resume_game_button));
        assertEquals("100", score());
        assertEquals(3, lives());
        beat = 1;
        toBeat(4);
        assertEquals("C Major!", toast());
    }

    @Test
    public void leavingMidGameKeepsTheRoundAndResumeContinuesIt() {
        startGame();
        toBeat(6);
        playPerfectChord();
        // Round 2 is not played, so the grade at beat 16 costs a life, leaving 2.
        toBeat(16);
        controller.pause().stop();
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // Posted tasks run before destroy.
        idle(0);
        controller.destroy();

        // The new activity is built from the saved bundle, which restores score and lives. The
        // round only goes on after the resume dialog is clicked.
        controller = Robolectric.buildActivity(ArrangementGameActivity.class).setup(saved);
        activity = controller.get();
        piano = activity.findViewById(R.id.piano);
        assertEquals("100", score());
        assertEquals(2, lives());
        idle(500);
        click(dialog().findViewById(R.id.resume_game_button));
        assertEquals(2, lives());
        assertEquals("100", score());
        beat = 1;
        toBeat(4);
        assertEquals("C Major!", toast());
        toBeat(6);
        prompt();
    }
}
