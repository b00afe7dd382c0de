/*
 * Uses PianoActivity through Robolectric the way a user would: touches on piano keys, drags on the
 * wheel, and clicks in the drawer and dialogs. Each test checks what follows, such as MIDI
 * messages read back from the log by midi or midiFrom, key press and highlight states, wheel key
 * names, key labels, help steps, and logged events. open builds a fresh activity for each test and
 * clears the log after setup. Later ShadowLog.clear calls serve the same purpose, so each list of
 * MIDI messages holds only what the next action produced.
 */
package com.solrifen.pianoharmonizer.ui.activity.piano;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;
import com.solrifen.pianoharmonizer.ui.view.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import static com.solrifen.pianoharmonizer.TestScreens.click;
import static com.solrifen.pianoharmonizer.TestScreens.drag;
import static com.solrifen.pianoharmonizer.TestScreens.events;
import static com.solrifen.pianoharmonizer.TestScreens.idle;
import static com.solrifen.pianoharmonizer.TestScreens.key;
import static com.solrifen.pianoharmonizer.TestScreens.midi;
import static com.solrifen.pianoharmonizer.TestScreens.midiFrom;
import static com.solrifen.pianoharmonizer.TestScreens.off;
import static com.solrifen.pianoharmonizer.TestScreens.on;
import static com.solrifen.pianoharmonizer.TestScreens.tap;
import static com.solrifen.pianoharmonizer.TestScreens.textOf;
import static com.solrifen.pianoharmonizer.TestScreens.touch;
import static com.solrifen.pianoharmonizer.TestScreens.wheelKey;
import static com.solrifen.pianoharmonizer.TestScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The piano screen's jobs, as a user does them. */
@RunWith(RobolectricTestRunner.class)
public class PianoScreenTest {
    private ActivityController<PianoActivity> controller;
    private PianoActivity activity;
    private PianoView piano;
    private WheelView wheel;

    @Before
    public void clearLogs() {
        // Empties the log before each test so a test starts without messages from earlier ones.
        ShadowLog.clear();
    }

    private void open() {
        controller = Robolectric.buildActivity(PianoActivity.class).setup();
        activity = controller.get();
        piano = activity.findViewById(R.id.piano);
        wheel = activity.findViewById(R.id.wheel_view);
        // Setup itself may write to the log; clearing here keeps those messages out of the first
        // assertion.
        ShadowLog.clear();
    }

    private void toggleDrawer() {
        // The drawer arrow is the first child placed in toggle_placeholder.
        click(activity.<ViewGroup>findViewById(R.id.toggle_placeholder).getChildAt(0));
    }

    @Test
    public void aKeySoundsWithItsChordUntilReleased() {
        open();
        touch(piano, MotionEvent.ACTION_DOWN, 0);
        // The pressed note goes out on channel 1 and its chord tones 0, 4, 7 on channels 4, 3 and
        // 2.
        assertEquals(Arrays.asList(on(1, 0), on(4, 0), on(3, 4), on(2, 7)), midi());
        assertTrue(key(piano, 0).isPressed());
        for (int note : new int[]{0, 4, 7}) {
            assertTrue(key(piano, note).isHighlighted());
        }

        ShadowLog.clear();
        touch(piano, MotionEvent.ACTION_UP, 0);
        // Releasing the key sends note-offs for the three chord channels and clears the press and
        // highlights.
        assertEquals(Arrays.asList(off(4, 0), off(3, 4), off(2, 7)), midi());
        assertFalse(key(piano, 0).isPressed());
        assertFalse(key(piano, 4).isHighlighted());
    }

    @Test
    public void aModulatingNoteKeepsItsKeyOnlyWithAutoModulation() {
        open();
        // C# asks for D minor: its chord is voiced there, and the key comes back to C major.
        touch(piano, MotionEvent.ACTION_DOWN, 1);
        assertEquals(Arrays.asList(on(1, 1), on(4, 9), on(3, 4), on(2, 7)), midi());
        assertEquals("C Major", wheelKey(wheel));
        touch(piano, MotionEvent.ACTION_UP, 1);

        // Opens the drawer, turns on auto modulation, and closes the drawer before playing again.
        toggleDrawer();
        click(activity.findViewById(R.id.auto_modulation_switch));
        toggleDrawer();
        tap(piano, 1);
        // With auto modulation on, the same C# leaves the wheel on D Minor instead of returning to
        // C Major.
        assertEquals("D Minor", wheelKey(wheel));
        ShadowLog.clear();
        touch(piano, MotionEvent.ACTION_DOWN, 2);
        // In D minor, pitch 2 is harmonized with 2, 5, 9.
        assertEquals(Arrays.asList(on(1, 2), on(4, 2), on(3, 5), on(2, 9)), midiFrom(on(1, 2)));
    }

    @Test
    public void turningTheWheelMakesTheChordsFollowTheKey() {
        open();
        drag(wheel, 1);
        // A one-step drag moves the wheel from C Major to A Minor, and the chord for pitch 9
        // follows as 9, 0, 4.
        assertEquals("A Minor", wheelKey(wheel));
        touch(piano, MotionEvent.ACTION_DOWN, 9);
        assertEquals(Arrays.asList(on(1, 9), on(4, 9), on(3, 0), on(2, 4)), midi());
        touch(piano, MotionEvent.ACTION_UP, 9);
        drag(wheel, -5);
        // A drag of -5 from A Minor lands on D Major, where pitch 2 gets 2, 6, 9.
        assertEquals("D Major", wheelKey(wheel));
        touch(piano, MotionEvent.ACTION_DOWN, 2);
        assertEquals(Arrays.asList(on(1, 2), on(4, 2), on(3, 6), on(2, 9)), midiFrom(on(1, 2)));
    }

    @Test
    public void theArrowOpensAndClosesTheDrawerAndOpeningReleasesTheNotes() {
        open();
        touch(piano, MotionEvent.ACTION_DOWN, 0);
        ShadowLog.clear();
        // Opening the drawer while C is held releases the held chord and clears its highlights.
        toggleDrawer();
        assertTrue(activity.findViewById(R.id.about).isShown());
        assertEquals(Arrays.asList(off(4, 0), off(3, 4), off(2, 7)), midi());
        assertFalse(key(piano, 7).isHighlighted());
        toggleDrawer();
        assertFalse(activity.findViewById(R.id.about).isShown());
    }

    @Test
    public void theKeyCountMovesByThreeBetweenTwelveAndFiftyFour() {
        open();
        TextView count = activity.findViewById(R.id.keys_count);
        // Ten clicks of +3 (30 to 57) would pass 54 from any start above 24, so a count of 54
        // shows the upper limit.
        for (int keys = 30; keys <= 57; keys += 3) {
            click(activity.findViewById(R.id.more_keys_button));
        }
        assertEquals(54, piano.getKeyCount());
        assertEquals("Keys: 54", count.getText().toString());
        // Fifteen clicks of -3 (51 down to 9) take 45 off 54, which would reach 9, so a count of
        // 12 shows the lower limit.
        for (int keys = 51; keys >= 9; keys -= 3) {
            click(activity.findViewById(R.id.less_keys_button));
        }
        assertEquals(12, piano.getKeyCount());
        assertEquals("Keys: 12", count.getText().toString());
    }

    @Test
    public void theNamingButtonsAndTheLabelSwitchNameWheelAndKeys() {
        open();
        View cde = activity.findViewById(R.id.c_d_e_button);
        View doReMi = activity.findViewById(R.id.do_re_mi_button);
        assertTrue(cde.isSelected());
        // Key labels stay empty until the label switch is turned on, and black key 1 stays
        // unlabelled even then.
        assertEquals("", key(piano, 0).getLabel());

        click(activity.findViewById(R.id.draw_key_labels_switch));
        assertEquals("C", key(piano, 0).getLabel());
        assertEquals("", key(piano, 1).getLabel());
        click(doReMi);
        assertTrue(doReMi.isSelected());
        assertFalse(cde.isSelected());
        // The naming choice renames both the wheel key and the key labels, and switching back
        // restores "C Major" and "G".
        assertEquals("Do Major", wheelKey(wheel));
        assertEquals("Sol", key(piano, 7).getLabel());
        click(cde);
        assertEquals("C Major", wheelKey(wheel));
        assertEquals("G", key(piano, 7).getLabel());
        click(activity.findViewById(R.id.draw_key_labels_switch));
        assertEquals("", key(piano, 7).getLabel());
    }

    @Test
    public void theHighlightAndHarmonizerSwitchesTurnOffTheirParts() {
        open();
        // With highlighting off, the full chord still sounds but key 4 is not highlighted.
        click(activity.findViewById(R.id.highlight_chords_switch));
        touch(piano, MotionEvent.ACTION_DOWN, 0);
        assertEquals(Arrays.asList(on(1, 0), on(4, 0), on(3, 4), on(2, 7)), midi());
        assertFalse(key(piano, 4).isHighlighted());
        touch(piano, MotionEvent.ACTION_UP, 0);

        // With the harmonizer off, only the pressed note sounds, on channel 1.
        click(activity.findViewById(R.id.harmonizer_switch));
        ShadowLog.clear();
        touch(piano, MotionEvent.ACTION_DOWN, 0);
        assertEquals(Collections.singletonList(on(1, 0)), midiFrom(on(1, 0)));
    }

    @Test
    public void aboutShowsTheLicencesOfTheBundledLibraries() {
        open();
        click(activity.findViewById(R.id.about));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.licenses_button));
        // textOf collects the text of the whole notices dialog so each expected line can be
        // searched for.
        String notices = textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (String part : new String[]{"Mididriver", "https://github.com/google/dagger",
                "Copyright 2013 Jake Wharton", "Apache Software License 2.0"}) {
            assertTrue(part, notices.contains(part));
        }
    }

    @Test
    public void helpWalksThroughFourStepsOneAfterAnother() {
        open();
        click(activity.findViewById(R.id.help_button));
        View screen = activity.getWindow().getDecorView();
        // Each idle(50) gives the next showcase step time to appear before its text is read.
        idle(50);
        assertTrue(textOf(screen).contains("Welcome to the Piano Harmonizer!"));
        MaterialShowcaseView step = findStep((ViewGroup) screen);
        // The first step is dismissed by a touch down and up at (5, 5) on the step itself; the
        // next three use their "GOT IT" button, four steps in all.
        step.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        step.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        for (String text : new String[]{"Rotate the wheel to change the tonality.", "Record and save your pieces.",
                "More settings here"}) {
            idle(50);
            assertTrue(text, textOf(screen).contains(text));
            click(withText(screen, "GOT IT"));
        }
        idle(50);
        // After the last step no showcase view is left on the screen.
        assertNull(findStep((ViewGroup) screen));
    }

    /**
     * Searches only the direct children of the decor view and returns null when none is a showcase
     * step.
     */
    private static MaterialShowcaseView findStep(ViewGroup screen) {
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i) instanceof MaterialShowcaseView) {
                return (MaterialShowcaseView) screen.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void mainMenuClosesTheScreen() {
        open();
        click(activity.findViewById(R.id.main_menu_button));
        // The main menu button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyFiftiethNoteIsLoggedCountingOnFromTheStoredTotal() {
        // Seeds a stored total of 48, so the first tap brings it to 49 with no event and the
        // second to 50, which logs notes_played_50.
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.solrifen.pianoharmonizer.main_preferences", Context.MODE_PRIVATE)
                .edit().putInt("total_played_notes", 48).commit();
        open();
        tap(piano, 0);
        assertEquals(Collections.emptyList(), events());
        tap(piano, 2);
        assertEquals(Collections.singletonList("notes_played_50"), events());

        // Pausing writes the running total back, so the stored value reads 50.
        controller.pause();
        assertEquals(50, RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.solrifen.pianoharmonizer.main_preferences", Context.MODE_PRIVATE)
                .getInt("total_played_notes", 0));
    }
}
