/*
 * Drives RecordingController from idle into recording and playing, and back through stopAll. It
 * uses a real PlaybackScheduler, RecordingSession and PreferencesStore, and a PianoView whose key
 * highlights show playback. The second test saves a SongBook through the preferences and reads it
 * back through a new store, checking every Note field.
 */
package com.solrifen.pianoharmonizer.gamestate;

import com.google.gson.Gson;
import com.solrifen.pianoharmonizer.midi.MidiPlayer;
import com.solrifen.pianoharmonizer.model.recording.Note;
import com.solrifen.pianoharmonizer.model.song.Song;
import com.solrifen.pianoharmonizer.model.song.SongBook;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static com.solrifen.pianoharmonizer.TestScreens.idle;
import static com.solrifen.pianoharmonizer.TestScreens.key;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecordingControllerTest {
    private RecordingController controller;
    private PianoView piano;
    private boolean done;

    @Before
    public void setUp() {
        controller = new RecordingController();
        // The collaborators are assigned straight into the controller's fields, before any of its
        // methods run.
        controller.playbackScheduler = new PlaybackScheduler(new MidiPlayer());
        controller.recordingSession = new RecordingSession();
        controller.preferences = new PreferencesStore(RuntimeEnvironment.getApplication(), new Gson());
        piano = new PianoView(RuntimeEnvironment.getApplication());
    }

    @Test
    public void recordingAndPlayingEndInIdleThroughStopAll() {
        assertTrue(controller.isIdle());
        // stopAll on an idle controller leaves it idle.
        controller.stopAll(piano);
        assertTrue(controller.isIdle());

        controller.startRecording();
        assertTrue(controller.isRecording());
        // A note-on for channel 1, pitch 5 becomes the single note of the piece once stopAll ends
        // the recording.
        controller.recordNoteOn(1, 5);
        controller.stopAll(piano);
        assertTrue(controller.isIdle());
        Song piece = controller.getRecordedPiece();
        assertEquals(1, piece.getNotes().size());

        // Playback length comes from the piece's duration: 1000 ms here, so completion falls after
        // 1000 ms of looper time.
        piece.setDuration(1000);
        controller.playPiece(piece, piano, () -> done = true);
        assertFalse(controller.isIdle());
        assertFalse(controller.isRecording());
        // The note was recorded straight after start, so its time is near 0 and key 5 is lit
        // within 100 ms.
        idle(100);
        assertTrue(isHighlighted(5));
        controller.stopAll(piano);
        assertTrue(controller.isIdle());
        // stopAll clears the highlight. Even after 2000 ms more the completion callback never
        // runs, so stopping cancels it.
        assertFalse(isHighlighted(5));
        idle(2000);
        assertFalse(done);

        controller.playPiece(piece, piano, () -> done = true);
        // Left alone, playback reaches the 1000 ms duration, runs the callback and returns to
        // idle.
        idle(1000);
        assertTrue(done);
        assertTrue(controller.isIdle());
    }

    /**
     * Reads the key's highlight through TestScreens.key, which reaches PianoView's private key
     * map.
     */
    private boolean isHighlighted(int note) {
        return key(piano, note).isHighlighted();
    }

    @Test
    public void aSongBookComesBackFromGsonAndThePreferences() {
        // A store that has saved nothing returns an empty collection of pieces.
        assertTrue(controller.getSavedPieces().isEmpty());
        Song song = new Song();
        song.addNote(new Note(12, 3, 40, true));
        song.setDuration(99);
        Map<String, Song> songs = new HashMap<>();
        songs.put("Tune", song);
        controller.preferences.savePieces(new SongBook(songs));

        // A second store on the same application reads what the first one wrote, so the data is
        // persisted and not just held in memory.
        PreferencesStore reopened = new PreferencesStore(RuntimeEnvironment.getApplication(), new Gson());
        Song back = reopened.loadPieces().getSongs().get("Tune");
        assertEquals(99, back.getDuration());
        Note note = back.getNotes().get(0);
        assertEquals(12, note.getTime());
        assertEquals(3, note.getChannel());
        assertEquals(40, note.getPitch());
        assertTrue(note.isNoteOn());
    }
}
