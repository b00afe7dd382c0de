/*
 * Stand-in for the MidiDriver synthesizer (not served here). It has no sound engine: while it
 * runs, it logs each MIDI message it is given (tag "MidiDriver", bytes in hex), so a run shows what
 * would sound.
 */
package org.billthefarmer.mididriver;

import android.util.Log;

public class MidiDriver {
    private static final String TAG = "MidiDriver";

    public interface OnMidiStartListener {
        void onMidiStart();
    }

    private OnMidiStartListener listener;
    private boolean running;

    public void setOnMidiStartListener(OnMidiStartListener listener) {
        this.listener = listener;
    }

    /** Starts the synthesizer, then tells the listener that it runs. */
    public void start() {
        running = true;
        if (listener != null) {
            listener.onMidiStart();
        }
    }

    public void write(byte[] message) {
        if (!running) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (byte b : message) {
            text.append(String.format("%02X ", b & 0xFF));
        }
        Log.i(TAG, text.toString().trim());
    }

    public void stop() {
        running = false;
    }
}
