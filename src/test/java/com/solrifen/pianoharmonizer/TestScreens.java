package com.solrifen.pianoharmonizer;

import android.os.Looper;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrifen.pianoharmonizer.ui.view.piano.PianoKey;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoNotes;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;
import com.solrifen.pianoharmonizer.ui.view.wheel.WheelView;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/** What the tests read off a running screen and how they touch it. */
public final class TestScreens {
    /**
     * Only static helpers; not instantiable.
     */
    private TestScreens() {
    }

    /** The MIDI messages that the synthesizer stand-in logged, in hex ("90 30 3F"). */
    public static List<String> midi() {
        // Read from the log tag "MidiDriver".
        return ShadowLog.getLogsForTag("MidiDriver").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The MIDI messages from the first one equal to first (the last chord's note-offs, sent again
     *  before a new key sounds, come before it). */
    public static List<String> midiFrom(String first) {
        List<String> messages = midi();
        // If first was never sent, indexOf gives -1 and the whole list is returned.
        return messages.subList(Math.max(0, messages.indexOf(first)), messages.size());
    }

    /** The analytics events that were logged. */
    public static List<String> events() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** Note on as MidiPlayer sends it: channel 1..16, piano pitch (MIDI note - 48), velocity 63. */
    public static String on(int channel, int pitch) {
        // Channel 1 gives status 0x90, and pitch 0 gives note 0x30, so on(1, 0) is "90 30 3F".
        return String.format("%02X %02X 3F", 0x8F + channel, pitch + 48);
    }

    /**
     * Note off with status 0x80 + channel - 1 and the same velocity: off(1, 0) is "80 30 3F".
     */
    public static String off(int channel, int pitch) {
        return String.format("%02X %02X 3F", 0x7F + channel, pitch + 48);
    }

    /** Lets the main looper run for the given time (tasks posted for later, the click debounce). */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the view and lets the main looper turn, as between two taps. */
    public static void click(View view) {
        view.performClick();
        // idleFor(0) runs the tasks that are due now.
        idle(0);
    }

    @SuppressWarnings("unchecked")
    public static PianoKey key(PianoView piano, int note) {
        try {
            // Reads the private field "keys" by reflection. Renaming that field makes every caller
            // fail with an AssertionError.
            Field keys = PianoView.class.getDeclaredField("keys");
            keys.setAccessible(true);
            // Null for a note that has no key.
            return ((SparseArray<PianoKey>) keys.get(piano)).get(note);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A point inside the key of the note: low on a white key, high on a black one. */
    public static float[] pointOf(PianoView piano, int note) {
        // Counts the white keys on the whole piano and those below the note.
        int whites = 0;
        int whitesBelow = 0;
        for (int i = 0; i < piano.getKeyCount(); i++) {
            if (PianoNotes.isWhiteNote(i)) {
                whites++;
                if (i < note) {
                    whitesBelow++;
                }
            }
        }
        // Integer width: 1080 px over 16 white keys gives 67, and the last pixels on the right are
        // left unused.
        int width = piano.getWidth() / whites;
        if (PianoNotes.isWhiteNote(note)) {
            // The middle of the white key, at 80% of the height, below where black keys reach.
            return new float[]{whitesBelow * width + width / 2f, piano.getHeight() * 0.8f};
        }
        // A black key sits on the edge between the white keys, at 30% of the height.
        return new float[]{whitesBelow * width, piano.getHeight() * 0.3f};
    }

    /** Sends a one-finger touch event over the key of the note. */
    public static void touch(PianoView piano, int action, int note) {
        float[] point = pointOf(piano, note);
        // Down time, event time and meta state are all 0.
        MotionEvent event = MotionEvent.obtain(0, 0, action, point[0], point[1], 0);
        piano.dispatchTouchEvent(event);
        // The event goes back to the pool and must not be used afterwards.
        event.recycle();
    }

    /** Presses and releases the key of the note. */
    public static void tap(PianoView piano, int note) {
        touch(piano, MotionEvent.ACTION_DOWN, note);
        touch(piano, MotionEvent.ACTION_UP, note);
    }

    /** The key name in the middle of the wheel. */
    public static String wheelKey(WheelView wheel) {
        // Child 2 is the middle of the five slots.
        return ((TextView) wheel.getChildAt(2)).getText().toString();
    }

    /** Drags the wheel by whole items: a positive count drags to the right. */
    public static void drag(WheelView wheel, int items) {
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // The integer width / 5 matches WheelView's step, so the drag moves exactly the given
        // number of items.
        float to = x + items * (wheel.getWidth() / 5);
        for (MotionEvent event : new MotionEvent[]{MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0),
                MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, y, 0),
                MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, y, 0)}) {
            wheel.dispatchTouchEvent(event);
        }
    }

    /** All the text shown under the view. */
    public static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        // isShown is false if any ancestor is hidden, so hidden text is left out.
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** The shown view under root whose text is the given one, or null. */
    public static View withText(View root, String text) {
        // contentEquals also works when the shown text is not a String.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth first, so the first match in child order wins.
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
