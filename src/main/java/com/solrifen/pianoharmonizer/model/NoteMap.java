/*
 * Wraps an insertion-ordered map that MidiPlayer reads as channel to pitch, one pitch per channel
 * since keys are unique. The map is stored and returned without copying, so changes made through
 * getNotes alter equality and hash.
 */
package com.solrifen.pianoharmonizer.model;

import java.util.LinkedHashMap;

public class NoteMap {

    private final LinkedHashMap<Integer, Integer> notes;

    public NoteMap(LinkedHashMap<Integer, Integer> notes) {
        this.notes = notes;
    }

    public LinkedHashMap<Integer, Integer> getNotes() {
        return notes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NoteMap noteMap = (NoteMap) o;

        // Map equality ignores insertion order, so two NoteMaps with the same pairs in a different
        // order are equal; a null map equals only another null map.
        return notes != null ? notes.equals(noteMap.notes) : noteMap.notes == null;

    }

    @Override
    public int hashCode() {
        return notes != null ? notes.hashCode() : 0;
    }
}
