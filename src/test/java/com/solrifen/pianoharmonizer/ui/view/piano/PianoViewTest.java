/*
 * Drives a 700 by 300 px PianoView with single-finger and multi-finger MotionEvents and records
 * each listener callback as a "down n" or "up n" string. Each test then compares the whole
 * sequence, so both the keys hit and the order of presses and releases are checked. setUp must
 * finish measure and layout before any touch, because the coordinates in the tests assume this
 * size. The fingers helper builds multi-pointer events whose action names the last pointer.
 */
package com.solrifen.pianoharmonizer.ui.view.piano;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.solrifen.pianoharmonizer.TestScreens.key;
import static com.solrifen.pianoharmonizer.TestScreens.pointOf;
import static com.solrifen.pianoharmonizer.TestScreens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Touches on the keys reach the listener as key downs and ups. */
@RunWith(RobolectricTestRunner.class)
public class PianoViewTest {
    /**
     * Each callback appends one string in arrival order, so a missing, extra or reordered callback
     * fails the equality checks.
     */
    private final List<String> heard = new ArrayList<>();
    private PianoView piano;

    @Before
    public void setUp() {
        piano = new PianoView(RuntimeEnvironment.getApplication());
        // 700 px across 14 white keys gives the 50 px keys that the black-key test's coordinates
        // rely on.
        piano.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        piano.layout(0, 0, 700, 300);
        piano.setPianoListener(new PianoListener() {
            @Override
            public void onKeyDown(int note) {
                heard.add("down " + note);
            }

            @Override
            public void onKeyUp(int note) {
                heard.add("up " + note);
            }
        });
    }

    @Test
    public void aBlackKeyWinsWhereItLiesOverAWhiteOne() {
        // 24 keys: 14 white keys of 50 px; C# covers x 29..71 down to y 183.
        piano.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 45, 100, 0));
        piano.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 45, 100, 0));
        // The same x at y 250 is below C#'s lower edge at 183, so the white key under it takes the
        // press: C, at x 0..50, gives note 0.
        piano.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 45, 250, 0));
        assertEquals(Arrays.asList("down 1", "up 1", "down 0"), heard);
    }

    @Test
    public void slidingMovesFromKeyToKey() {
        touch(piano, MotionEvent.ACTION_DOWN, 0);
        touch(piano, MotionEvent.ACTION_MOVE, 2);
        touch(piano, MotionEvent.ACTION_UP, 2);
        // A move onto another key releases the old key before pressing the new one, so "up 0" must
        // come before "down 2".
        assertEquals(Arrays.asList("down 0", "up 0", "down 2", "up 2"), heard);
    }

    @Test
    public void twoFingersHoldTwoKeysAndLiftOneAtATime() {
        float[] c = pointOf(piano, 0);
        float[] e = pointOf(piano, 4);
        piano.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
        // The action carries pointer index 1, so this adds the second finger at E while the first
        // finger stays on C.
        piano.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN, new int[]{0, 1}, c, e));
        piano.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP, new int[]{0, 1}, c, e));
        // Lifting pointer index 1 releases only E; C has no "up 0" and must still show as pressed.
        assertEquals(Arrays.asList("down 0", "down 4", "up 4"), heard);
        assertTrue(key(piano, 0).isPressed());
    }

    @Test
    public void aFingerWhoseIdIsNotItsIndexPressesItsKey() {
        // A finger already down outside the piano holds id 0, so the piano's own touch comes to it
        // alone, as id 1 at index 0.
        piano.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, new int[]{1}, pointOf(piano, 4)));
        assertEquals(Arrays.asList("down 4"), heard);
    }

    /** The action is the last finger's. */
    private static MotionEvent fingers(int action, int[] ids, float[]... points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ids.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
        // points[i] is paired with ids[i], so a call must pass at least as many points as ids.
        for (int i = 0; i < ids.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = ids[i];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        // The pointer index goes in the action's upper bits. For ids {0, 1}, index 1 shifted by
        // ACTION_POINTER_INDEX_SHIFT (8) gives 0x100, so POINTER_DOWN (5) becomes 0x105. A single
        // id leaves ACTION_DOWN unchanged.
        int actionWithIndex = action | ((ids.length - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // The pointer count is ids.length; the arguments after coords are meta state, buttons, x
        // and y precision, device, edge flags, source and flags.
        return MotionEvent.obtain(0, 0, actionWithIndex, ids.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
