/*
 * Runs MelodyGenerator over every tonic and mode and checks two rules. Every generated note lies
 * in 12..26, and a note one semitone below the tonic is followed by the tonic. A separate test
 * shows that advanceKey does not return any of the three most recent keys over 300 steps.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import com.solrifen.pianoharmonizer.model.Key;
import com.solrifen.pianoharmonizer.model.Mode;
import com.solrifen.pianoharmonizer.ui.view.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MelodyGeneratorTest {
    private final MelodyGenerator generator = new MelodyGenerator();

    @Test
    public void notesStayWithinTheKeysAndASeventhResolvesToTheTonic() {
        for (int tonic = 0; tonic < 12; tonic++) {
            for (Mode mode : Mode.values()) {
                generator.setCurrentKey(new Key(tonic, mode));
                // The first note only primes last, so each later note is checked against the one
                // before it.
                int last = generator.nextNote();
                for (int i = 0; i < 200; i++) {
                    int note = generator.nextNote();
                    assertTrue(note + " in " + tonic, note >= 12 && note <= 26);
                    // Adding 12 keeps the value non-negative before the modulo; for tonic 2 and
                    // last 13, (13 - 2 + 12) % 12 = 11, so the next note must have pitch class 2.
                    if ((last - tonic + 12) % 12 == 11) {
                        assertEquals(tonic, note % 12);
                    }
                    last = note;
                }
            }
        }
    }

    @Test
    public void advanceKeyNeverReturnsOneOfTheLastThreeKeys() {
        // begin needs a wheel, so a real WheelView is built with no attributes.
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication(), null);
        List<Key> keys = new ArrayList<>();
        keys.add(new Key(0, Mode.MAJOR));
        generator.begin(wheel, keys.get(0));
        for (int i = 0; i < 300; i++) {
            generator.advanceKey();
            Key next = generator.getCurrentKey();
            // Math.max keeps the window start at 0 while fewer than three keys are recorded; the
            // check relies on Key equality.
            assertFalse(keys.subList(Math.max(0, keys.size() - 3), keys.size()).contains(next));
            keys.add(next);
        }
    }
}
