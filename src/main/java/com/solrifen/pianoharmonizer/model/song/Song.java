/*
 * Holds a recorded piece as a growing list of notes in the order added, plus a duration that is
 * set separately and starts at zero.
 */
package com.solrifen.pianoharmonizer.model.song;

import com.solrifen.pianoharmonizer.model.recording.Note;

import java.util.ArrayList;
import java.util.List;

public class Song {

    private long duration;
    private final List<Note> notes = new ArrayList<>();

    public List<Note> getNotes() {
        // Returns the live list, so callers can add or remove notes directly.
        return notes;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void addNote(Note note){
        notes.add(note);
    }
}
