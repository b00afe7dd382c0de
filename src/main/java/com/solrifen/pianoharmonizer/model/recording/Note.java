package com.solrifen.pianoharmonizer.model.recording;

/**
 * One recorded event: at time (ms from the start of the recording) the pitch on a channel goes
 * on or off.
 */
public class Note {

    private final long time;
    private final int channel;
    private final int pitch;
    private final boolean noteOn;

    /**
     * Values are kept as given; no range is checked.
     */
    public Note(long time, int channel, int pitch, boolean noteOn) {
        this.time = time;
        this.channel = channel;
        this.pitch = pitch;
        this.noteOn = noteOn;
    }

    public long getTime() {
        return time;
    }

    public int getChannel() {
        return channel;
    }

    public int getPitch() {
        return pitch;
    }

    public boolean isNoteOn() {
        return noteOn;
    }
}
