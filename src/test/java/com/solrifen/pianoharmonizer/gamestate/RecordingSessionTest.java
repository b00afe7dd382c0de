/*
 * Checks RecordingSession. Note-ons before start record nothing, even into a piece set with
 * setPiece. After start, event times count in ms from the start call. addNotes and addReleases add
 * on and off events from a NoteMap, and stop sets the piece's duration.
 */
package com.solrifen.pianoharmonizer.gamestate;

import com.solrifen.pianoharmonizer.model.NoteMap;
import com.solrifen.pianoharmonizer.model.recording.Note;
import com.solrifen.pianoharmonizer.model.song.Song;

import org.junit.Test;

import java.util.LinkedHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RecordingSessionTest {

    @Test
    public void beforeStartNothingIsRecordedEvenIntoALoadedPiece() {
        RecordingSession session = new RecordingSession();
        session.recordNoteOn(1, 60);
        // A note before start does not create a piece.
        assertNull(session.getPiece());

        Song loaded = new Song();
        session.setPiece(loaded);
        session.recordNoteOn(1, 60);
        session.stop();
        assertTrue(loaded.getNotes().isEmpty());
    }

    @Test
    public void timesCountFromStartAndStopSetsTheDuration() throws InterruptedException {
        RecordingSession session = new RecordingSession();
        session.start();
        // Sleeping 120 ms makes the first event's time at least 120; the bound of 1000 leaves room
        // for a slow machine.
        Thread.sleep(120);
        LinkedHashMap<Integer, Integer> chord = new LinkedHashMap<>();
        // The NoteMap key is read back as the channel (2) and the value as the pitch (7).
        chord.put(2, 7);
        session.addNotes(new NoteMap(chord));
        session.addReleases(new NoteMap(chord));
        session.stop();

        Song piece = session.getPiece();
        Note on = piece.getNotes().get(0);
        Note off = piece.getNotes().get(1);
        assertEquals(2, on.getChannel());
        assertEquals(7, on.getPitch());
        assertTrue(on.isNoteOn());
        assertFalse(off.isNoteOn());
        assertTrue(on.getTime() >= 120 && on.getTime() < 1000);
        // stop sets a duration no shorter than the time of the first note.
        assertTrue(piece.getDuration() >= on.getTime());
    }
}
