/*
 * Checks ChordScorer.grade on a D major key and an A minor key, and the total ScoreKeeper builds
 * from grades. Pitches are plain integers and only their value mod 12 counts, so octaves, order
 * and repeats leave the grade unchanged.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import com.solrifen.pianoharmonizer.gamestate.ScoreKeeper;
import com.solrifen.pianoharmonizer.model.Key;
import com.solrifen.pianoharmonizer.model.Mode;

import org.junit.Test;

import java.util.Arrays;

import static com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ChordScorer.Rating.GREAT;
import static com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ChordScorer.Rating.MISSED;
import static com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ChordScorer.Rating.PERFECT;
import static org.junit.Assert.assertEquals;

public class ScoringTest {
    private static final Key D_MAJOR = new Key(2, Mode.MAJOR);
    private static final Key A_MINOR = new Key(9, Mode.MINOR);

    /**
     * Turns the varargs into the list that grade takes.
     */
    private static ChordScorer.Rating grade(Key key, Integer... keys) {
        return ChordScorer.grade(key, Arrays.asList(keys));
    }

    @Test
    public void majorAndMinorTablesAreReadFromTheKeysRoot() {
        // 14, 18, 21 reduce to pitch classes 2, 6, 9; adding 25 (class 1) on the next line lowers
        // PERFECT to GREAT.
        assertEquals(PERFECT, grade(D_MAJOR, 14, 18, 21));
        assertEquals(GREAT, grade(D_MAJOR, 14, 18, 21, 25));
        // Classes 11, 2, 6 still grade PERFECT, so note order does not matter.
        assertEquals(PERFECT, grade(D_MAJOR, 23, 14, 18));
        assertEquals(PERFECT, grade(A_MINOR, 21, 24, 16));
        assertEquals(GREAT, grade(A_MINOR, 16, 20, 23));
        // 21, 25, 16 give classes 9, 1, 4; in A minor the class 1 makes this MISSED, while 9, 0, 4
        // above is PERFECT.
        assertEquals(MISSED, grade(A_MINOR, 21, 25, 16));
        assertEquals(GREAT, grade(A_MINOR, 21, 24, 16, 19));
        assertEquals(MISSED, grade(A_MINOR, 21, 25, 16, 19));
        assertEquals(PERFECT, grade(A_MINOR, 16, 20, 23, 14));
    }

    @Test
    public void anExtraOrMissingNoteChangesTheGrade() {
        // Adding class 8 to D major's 2, 6, 9 makes it MISSED, and dropping class 9 on the next
        // line does too.
        assertEquals(MISSED, grade(D_MAJOR, 14, 18, 21, 20));
        assertEquals(MISSED, grade(D_MAJOR, 14, 18));
        assertEquals(GREAT, grade(D_MAJOR, 16, 19, 23));
        assertEquals(PERFECT, grade(D_MAJOR, 16, 19, 23, 14));
    }

    @Test
    public void octavesAndRepeatsDoNotMatter() {
        // 2 and 14 are both class 2 and 33 is class 9, so the notes reduce to 2, 6, 9 and grade as
        // the plain triad.
        assertEquals(PERFECT, grade(D_MAJOR, 2, 18, 33, 14));
        assertEquals(PERFECT, grade(A_MINOR, 9, 21, 12, 24, 4));
    }

    @Test
    public void theScoreKeeperAddsOnlyPerfectAndGreatGrades() {
        ScoreKeeper keeper = new ScoreKeeper();
        keeper.addGrade(PERFECT);
        keeper.addGrade(GREAT);
        keeper.addGrade(MISSED);
        // PERFECT and GREAT together give 150; MISSED adds nothing.
        assertEquals(150, keeper.getScore());
    }
}
