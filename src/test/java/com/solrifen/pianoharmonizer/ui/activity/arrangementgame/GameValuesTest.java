/*
 * Checks that the arrangement game survives being rebuilt from saved state: a round in play comes
 * back paused with its key and lives, and a finished game shows its game-over dialog and score
 * again. Each test changes a live activity, then hands it to recreate, which saves its state into
 * a Bundle and starts a new activity from that Bundle, so every assertion reads the rebuilt
 * activity and not the original one.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import android.os.Bundle;

import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.model.Key;
import com.solrifen.pianoharmonizer.model.Mode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.solrifen.pianoharmonizer.TestScreens.click;
import static com.solrifen.pianoharmonizer.TestScreens.idle;
import static com.solrifen.pianoharmonizer.TestScreens.wheelKey;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** What the game keeps of itself through onSaveInstanceState and shows again on onResume. */
@RunWith(RobolectricTestRunner.class)
public class GameValuesTest {

    private static ArrangementGameActivity recreate(ActivityController<ArrangementGameActivity> controller) {
        Bundle saved = new Bundle();
        // Follows the platform's order of pause, stop, then save, so the activity writes its
        // values at the point it would in a real rotation.
        controller.pause().stop().saveInstanceState(saved);
        // Lets work queued by pausing and saving run before the old activity is destroyed.
        idle(0);
        controller.destroy();
        // Only this new activity, set up from the saved Bundle, is checked by the callers.
        return Robolectric.buildActivity(ArrangementGameActivity.class).setup(saved).get();
    }

    @Test
    public void aRoundInPlayIsKeptAsPausedWithItsKey() {
        ActivityController<ArrangementGameActivity> controller = Robolectric.buildActivity(ArrangementGameActivity.class).setup();
        // Gives the start dialog time to appear before its button is looked up.
        idle(500);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.start_game_button));
        // Sets a key during a running round so the test can show the key comes back after
        // recreation.
        controller.get().gameController.setKey(new Key(7, Mode.MAJOR));

        ArrangementGameActivity activity = recreate(controller);
        assertEquals(ArrangementGameActivity.GameState.PAUSED, activity.gameValues.state);
        assertEquals(new Key(7, Mode.MAJOR), activity.gameValues.chord);
        // No round was finished, so the saved lives must still be 3.
        assertEquals(3, activity.gameValues.lives);
        idle(500);
        // The rebuilt round waits in a paused dialog, and the wheel is read only after resuming;
        // tonic 7 in major shows as "G Major".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.resume_game_button));
        assertEquals("G Major", wheelKey(activity.findViewById(R.id.wheel_view)));
    }

    @Test
    public void aGameOverIsShownAgain() {
        ActivityController<ArrangementGameActivity> controller = Robolectric.buildActivity(ArrangementGameActivity.class).setup();
        // Ends the game straight away with 250 points, the value the restored game-over dialog
        // must show.
        controller.get().finishRound(250, 300, 0, true);

        recreate(controller);
        idle(500);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.game_over_play_again_button));
        assertEquals("250", ((android.widget.TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.game_over_score)).getText().toString());
    }
}
