/*
 * Starts the app from its launcher intent and walks both menu entries. It checks the application
 * class and that the menu is the launcher, then clicks each menu button, reads the intent that
 * click asked for, and builds that activity from it. The piano screen must show 27 keys with a
 * matching label, one child in the toggle placeholder, and a shown play button. The game screen
 * must start with three lives, score "0", and a start dialog once the main looper has run.
 */
package com.solrifen.pianoharmonizer;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ArrangementGameActivity;
import com.solrifen.pianoharmonizer.ui.activity.menu.MenuActivity;
import com.solrifen.pianoharmonizer.ui.activity.piano.PianoActivity;
import com.solrifen.pianoharmonizer.ui.view.GameLifeView;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherMenuOpensThePianoAndTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HarmonizerApplication);
        // The launch intent is resolved from the manifest, so this checks which activity is
        // declared as the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();

        menu.findViewById(R.id.keyboard_button).performClick();
        // performClick only records the start request; getNextStartedActivity takes it from the
        // queue, and the activity is then built by hand from that intent.
        Intent pianoIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(PianoActivity.class.getName(), pianoIntent.getComponent().getClassName());
        PianoActivity piano = Robolectric.buildActivity(PianoActivity.class, pianoIntent).setup().get();
        assertEquals(27, ((PianoView) piano.findViewById(R.id.piano)).getKeyCount());
        assertEquals("Keys: 27", ((TextView) piano.findViewById(R.id.keys_count)).getText().toString());
        assertEquals(1, piano.<android.view.ViewGroup>findViewById(R.id.toggle_placeholder).getChildCount());
        assertNotNull(piano.findViewById(R.id.record_button));
        assertTrue(piano.findViewById(R.id.play_button).isShown());
        // isShown is false when the view or any of its ancestors is not visible, so the about view
        // counts as hidden here even if its own visibility is set.
        assertFalse(piano.findViewById(R.id.about).isShown());

        menu.findViewById(R.id.arrangement_game_button).performClick();
        Intent gameIntent = shadowOf(menu).getNextStartedActivity();
        assertEquals(ArrangementGameActivity.class.getName(), gameIntent.getComponent().getClassName());
        ArrangementGameActivity game = Robolectric.buildActivity(ArrangementGameActivity.class, gameIntent).setup().get();
        assertEquals(3, ((GameLifeView) game.findViewById(R.id.game_life_view)).getValue());
        assertEquals("0", ((TextView) game.findViewById(R.id.score_view)).getText().toString());
        // The start dialog is only looked for after the main looper has run the tasks due within
        // 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.start_game_button));
    }
}
