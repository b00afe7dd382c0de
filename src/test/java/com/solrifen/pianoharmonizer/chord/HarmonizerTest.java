/*
 * Checks that Harmonizer turns one or two melody pitches into a three-voice NoteMap and three
 * pitches into an empty one. It also checks that a note outside the key is voiced in another key,
 * and that this key is kept only with auto-modulation on. A key set with setKey moves both the
 * melody and the chord with it.
 */
package com.solrifen.pianoharmonizer.chord;

import com.solrifen.pianoharmonizer.gamestate.GameSettings;
import com.solrifen.pianoharmonizer.model.Key;
import com.solrifen.pianoharmonizer.model.Mode;
import com.solrifen.pianoharmonizer.model.NoteMap;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HarmonizerTest {
    private Harmonizer harmonizer;

    @Before
    public void setUp() {
        harmonizer = new Harmonizer();
        // Harmonizer reads its settings from this field; a fresh GameSettings leaves
        // auto-modulation off, as the second test relies on.
        harmonizer.settings = new GameSettings();
    }

    /**
     * Builds the expected map: voice numbers 4, 3 and 2 mapped to the given pitches, in that
     * insertion order.
     */
    private static NoteMap chord(int fourth, int third, int second) {
        LinkedHashMap<Integer, Integer> notes = new LinkedHashMap<>();
        notes.put(4, fourth);
        notes.put(3, third);
        notes.put(2, second);
        return new NoteMap(notes);
    }

    @Test
    public void oneTwoAndThreeMelodyNotes() {
        // Melody 0 (C) gets -12, -8 and -5, that is C, E and G below it: the tonic triad.
        assertEquals(chord(-12, -8, -5), harmonizer.harmonize(Collections.singletonList(0)));
        // Melody D and A (2, 9) get -10, -7 and -3, that is D, F and A: the D minor triad.
        assertEquals(chord(-10, -7, -3), harmonizer.harmonize(Arrays.asList(2, 9)));
        // Three melody notes produce a map with no voices at all.
        assertTrue(harmonizer.harmonize(Arrays.asList(0, 4, 7)).getNotes().isEmpty());
        // Melody D in C major sounds over B, F and G: the dominant seventh.
        assertEquals(chord(-13, -7, -5), harmonizer.harmonize(Collections.singletonList(2)));
    }

    @Test
    public void aKeyChangeVoicesTheNoteInTheNewKeyAndKeepsItOnlyWithAutoModulation() {
        NoteMap inDMinor = chord(-15, -8, -5);
        // C# (1) is outside C major; -15, -8 and -5 are A, E and G, which with the C# form the
        // dominant seventh of D minor.
        assertEquals(inDMinor, harmonizer.harmonize(Collections.singletonList(1)));
        // Without auto-modulation the voicing does not change the stored key.
        assertEquals(new Key(0, Mode.MAJOR), harmonizer.getKey());

        harmonizer.settings.setAutoModulation(true);
        harmonizer.harmonize(Collections.singletonList(1));
        assertEquals(new Key(2, Mode.MINOR), harmonizer.getKey());
    }

    @Test
    public void theKeyTransposesMelodyAndChord() {
        harmonizer.setKey(new Key(2, Mode.MAJOR));
        // In D major, melody D (2) gets C major's tonic voicing moved up by 2: -12+2, -8+2, -5+2.
        assertEquals(chord(-10, -6, -3), harmonizer.harmonize(Collections.singletonList(2)));
        harmonizer.setKey(new Key(9, Mode.MINOR));
        // In A minor, melody A (9) gets -3, 0 and 4, that is A, C and E: the A minor triad.
        assertEquals(chord(-3, 0, 4), harmonizer.harmonize(Collections.singletonList(9)));
    }
}
