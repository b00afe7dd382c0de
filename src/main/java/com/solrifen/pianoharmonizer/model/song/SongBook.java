/*
 * Maps song names to songs; the no-argument constructor starts with an empty HashMap, while the
 * other keeps the given map as is.
 */
package com.solrifen.pianoharmonizer.model.song;

import java.util.HashMap;
import java.util.Map;

public class SongBook {

    private Map<String, Song> songs;

    public SongBook() {
        this.songs = new HashMap<>();
    }

    public SongBook(Map<String, Song> songs) {
        this.songs = songs;
    }

    public Map<String, Song> getSongs() {
        return songs;
    }
}
