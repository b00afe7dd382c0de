/*
 * Drives the record and playback panel inside PianoActivity: record, stop, play, save and load.
 * The tests check which buttons show, the notes and timing of the recorded Song, the MIDI replayed
 * from it, the JSON stored in shared preferences, and the events logged. Recording uses real
 * Thread.sleep, so note times follow the wall clock, while playback is advanced with idle. open
 * builds a fresh activity before each test and clears the log, so events and MIDI lists start
 * empty.
 */
package com.solrifen.pianoharmonizer.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.model.recording.Note;
import com.solrifen.pianoharmonizer.model.song.Song;
import com.solrifen.pianoharmonizer.ui.activity.piano.PianoActivity;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.solrifen.pianoharmonizer.TestScreens.click;
import static com.solrifen.pianoharmonizer.TestScreens.events;
import static com.solrifen.pianoharmonizer.TestScreens.idle;
import static com.solrifen.pianoharmonizer.TestScreens.key;
import static com.solrifen.pianoharmonizer.TestScreens.midi;
import static com.solrifen.pianoharmonizer.TestScreens.midiFrom;
import static com.solrifen.pianoharmonizer.TestScreens.on;
import static com.solrifen.pianoharmonizer.TestScreens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The record/playback panel's jobs, as a user does them. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackPanelTest {
    private PianoActivity activity;
    private PlaybackFragment panel;
    private PianoView piano;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(PianoActivity.class).setup().get();
        // The panel is looked up by the id of the container it sits in.
        panel = (PlaybackFragment) activity.getFragmentManager().findFragmentById(R.id.playback_panel);
        piano = activity.findViewById(R.id.piano);
        ShadowLog.clear();
    }

    private View button(int id) {
        return activity.findViewById(id);
    }

    /** Records C held for 300 ms, then stops 100 ms later. */
    private void recordHeldC() throws InterruptedException {
        click(button(R.id.record_button));
        touch(piano, MotionEvent.ACTION_DOWN, 0);
        // Real sleeps put the note-off after the 250 ms split used by describe, and the stop after
        // about 400 ms.
        Thread.sleep(300);
        touch(piano, MotionEvent.ACTION_UP, 0);
        Thread.sleep(100);
        click(button(R.id.stop_button));
    }

    /**
     * Reduces each note to on/off, channel:pitch, and early or late around 250 ms, so timing
     * jitter cannot fail a comparison; a note-on at about 0 ms reads "early" and the note-off
     * after the 300 ms sleep reads "late".
     */
    private static List<String> describe(Song song) {
        List<String> notes = new ArrayList<>();
        for (Note note : song.getNotes()) {
            notes.add((note.isNoteOn() ? "on " : "off ") + note.getChannel() + ":" + note.getPitch()
                    + (note.getTime() < 250 ? " early" : " late"));
        }
        return notes;
    }

    /**
     * In this menu, item 0 opens the save dialog and item 1 the load list; the latest dialog
     * returned is the one that item opened.
     */
    private AlertDialog chooseFromSaveLoadMenu(int item) {
        click(button(R.id.save_load_button));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void saveAs(String name) {
        AlertDialog dialog = chooseFromSaveLoadMenu(0);
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(name);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Depth-first search of the view tree that returns the first EditText, or null if there is
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void recordBlinksShowsStopAndRecordsNotesAndChordsWithTheirTimes() throws InterruptedException {
        click(button(R.id.record_button));
        // The blinking record button is seen as an animation attached to it.
        assertNotNull(button(R.id.record_button).getAnimation());
        assertTrue(button(R.id.stop_button).isShown());
        assertFalse(button(R.id.play_button).isShown());
        assertEquals(Collections.singletonList("recording_started"), events());

        // While recording, play and save/load do nothing.
        click(button(R.id.play_button));
        click(button(R.id.save_load_button));
        // No alert dialog was created at all while recording.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        touch(piano, MotionEvent.ACTION_DOWN, 0);
        Thread.sleep(300);
        touch(piano, MotionEvent.ACTION_UP, 0);
        // The note-off on the melody channel 1 is recorded after the three chord note-offs.
        assertEquals(Arrays.asList("on 1:0 early", "on 4:0 early", "on 3:4 early", "on 2:7 early",
                "off 4:0 late", "off 3:4 late", "off 2:7 late", "off 1:0 late"),
                describe(panel.playbackController.getRecordedPiece()));
    }

    @Test
    public void stopEndsTheRecordingAndChangesNothingWhenIdle() throws InterruptedException {
        recordHeldC();
        // Stopping removes the blink animation and shows play in place of stop.
        assertNull(button(R.id.record_button).getAnimation());
        assertTrue(button(R.id.play_button).isShown());
        assertFalse(button(R.id.stop_button).isShown());
        assertTrue(panel.playbackController.isIdle());
        Song recorded = panel.playbackController.getRecordedPiece();
        // The piece lasts at least the 300 ms hold plus the 100 ms wait.
        assertTrue(recorded.getDuration() >= 400);

        ShadowLog.clear();
        // A second stop while idle keeps the same Song object and sends no MIDI.
        click(button(R.id.stop_button));
        assertTrue(button(R.id.play_button).isShown());
        assertSame(recorded, panel.playbackController.getRecordedPiece());
        assertEquals(Collections.emptyList(), midi());
    }

    @Test
    public void playReplaysTheNotesAtTheirTimesAndThenShowsPlayAgain() throws InterruptedException {
        // Play with nothing recorded leaves the play button showing.
        click(button(R.id.play_button));
        assertTrue(button(R.id.play_button).isShown());

        recordHeldC();
        ShadowLog.clear();
        click(button(R.id.play_button));
        assertTrue(button(R.id.stop_button).isShown());
        // At 150 ms the chord started at about 0 ms is sounding and highlighted.
        idle(150);
        assertEquals(Arrays.asList(on(1, 0), on(4, 0), on(3, 4), on(2, 7)), midiFrom(on(1, 0)));
        assertTrue(key(piano, 0).isHighlighted());
        assertTrue(key(piano, 7).isHighlighted());

        // By 400 ms the note-off at about 300 ms has cleared the highlights.
        idle(250);
        assertFalse(key(piano, 0).isHighlighted());
        assertFalse(key(piano, 7).isHighlighted());
        // By 900 ms the piece of about 400 ms has ended and the panel is idle again.
        idle(500);
        assertTrue(button(R.id.play_button).isShown());
        assertTrue(panel.playbackController.isIdle());
    }

    @Test
    public void saveStoresThePieceUnderItsNameAndReplacesAnEqualName() throws InterruptedException {
        chooseFromSaveLoadMenu(0);
        // Saving before anything is recorded opens a dialog titled with no_recorded_piece_found.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_recorded_piece_found),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        recordHeldC();
        saveAs("Tune");
        // Recording and stopping at once gives an empty piece, and saving it under the same name
        // replaces the first "Tune".
        click(button(R.id.record_button));
        click(button(R.id.stop_button));
        saveAs("Tune");
        assertEquals(Arrays.asList("recording_started", "piece_saved", "recording_started", "piece_saved"), events());
        String stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.solrifen.pianoharmonizer.main_preferences", Context.MODE_PRIVATE)
                .getString("saved_pieces", null);
        // The duration depends on timing, so it is set to 0 before comparing; one song with no
        // notes shows the replacement.
        assertEquals("{\"songs\":{\"Tune\":{\"duration\":0,\"notes\":[]}}}",
                stored.replaceAll("\"duration\":\\d+", "\"duration\":0"));
    }

    @Test
    public void loadMakesTheChosenPieceTheOneThatPlays() throws InterruptedException {
        recordHeldC();
        Song tune = panel.playbackController.getRecordedPiece();
        saveAs("Tune");
        // Replaces the current recording with an empty one, so the load must bring the saved notes
        // back.
        click(button(R.id.record_button));
        click(button(R.id.stop_button));

        AlertDialog list = chooseFromSaveLoadMenu(1);
        assertEquals(1, list.getListView().getCount());
        assertEquals("Tune", list.getListView().getItemAtPosition(0));
        shadowOf(list).clickOnItem(0);
        // Compares through describe, which keeps only the order, channels, pitches and early or
        // late timing.
        assertEquals(describe(tune), describe(panel.playbackController.getRecordedPiece()));
        assertEquals("piece_loaded", events().get(events().size() - 1));

        ShadowLog.clear();
        click(button(R.id.play_button));
        idle(150);
        assertEquals(Arrays.asList(on(1, 0), on(4, 0), on(3, 4), on(2, 7)), midiFrom(on(1, 0)));
    }
}
