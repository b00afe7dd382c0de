/*
 * Captures a performance as a Song of timestamped note-on and note-off events. start creates an
 * empty song and records the wall-clock start time. Each event and stop then use the milliseconds
 * elapsed since that moment, and stop stores it as the song's duration. Every recording method
 * returns without effect until start has set both the song and the start time.
 */
package com.solrifen.pianoharmonizer.gamestate;

import com.solrifen.pianoharmonizer.model.NoteMap;
import com.solrifen.pianoharmonizer.model.recording.Note;
import com.solrifen.pianoharmonizer.model.song.Song;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

class RecordingSession {

    private Song piece = null;
    private Date startTime;

    @Inject
    public RecordingSession() {}

    /**
     * Wall-clock difference: a start at 10,000 ms and a note at 12,500 ms gives a note time of
     * 2,500.
     */
    private long elapsedMillis() {
        long end = Calendar.getInstance().getTime().getTime();
        return  end - startTime.getTime();
    }

    void start() {
        piece = new Song();
        startTime = Calendar.getInstance().getTime();
    }

    void recordNoteOn(int channel, int pitch) {
        if (piece == null || startTime == null)
            return;
        Note n = new Note(elapsedMillis(), channel, pitch, true);
        piece.addNote(n);
    }

    /**
     * Sets the song that getPiece returns; with no start time yet, the recording methods still
     * ignore events.
     */
    void setPiece(Song s) {
        this.piece = s;
    }

    void addNotes(NoteMap map) {
        if (piece == null || startTime == null)
            return;
        // Each map entry becomes one note-on, with the key as channel and the value as pitch.
        for (Map.Entry<Integer, Integer> n : map.getNotes().entrySet())
            recordNoteOn(n.getKey(), n.getValue());
    }

    void stop() {
        if (piece == null || startTime == null)
            return;
        piece.setDuration(elapsedMillis());
    }

    void recordNoteOff(int channel, int pitch) {
        if (piece == null || startTime == null)
            return;
        Note n = new Note(elapsedMillis(), channel, pitch, false);
        piece.addNote(n);
    }

    void addReleases(NoteMap map) {
        if (piece == null || startTime == null)
            return;
        for (Map.Entry<Integer, Integer> n : map.getNotes().entrySet())
            recordNoteOff(n.getKey(), n.getValue());
    }

    Song getPiece() {
        return piece;
    }
}
