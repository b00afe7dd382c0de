/*
 * Sends raw MIDI bytes to a MidiDriver synthesizer to sound and silence notes. The constructor
 * registers this player as the driver's start listener, so after start() runs and the driver
 * reports it is up, onMidiStart sets an instrument program on channels 1 to 4. playNotes and
 * stopNotes walk a NoteMap's channel-to-pitch entries and send one note-on or note-off per entry,
 * so the same map must be passed to both to silence what was sounded.
 */
package com.solrifen.pianoharmonizer.midi;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.billthefarmer.mididriver.MidiDriver;

import com.solrifen.pianoharmonizer.model.NoteMap;

@Singleton
public class MidiPlayer implements MidiDriver.OnMidiStartListener{

    private MidiDriver driver = new MidiDriver();

    @Inject
    public MidiPlayer() {
        driver.setOnMidiStartListener(this);
    }

    /**
     * Each int is cast to a byte, which keeps only its low 8 bits, so a status such as 0x90 is
     * sent as that bit pattern.
     */
    private void sendMessage(int d1, int d2, int d3) {
        byte[] msg = new byte[3];
        msg[0] = (byte) d1;
        msg[1] = (byte) d2;
        msg[2] = (byte) d3;
        driver.write(msg);
    }

    // Program change status byte for a 1-based channel
    private void setProgram(int channel, int program) {
        sendShortMessage(0xBF + channel, program);
    }

    private void sendShortMessage(int d1, int d2) {
        byte[] msg = new byte[2];
        msg[0] = (byte) d1;
        msg[1] = (byte) d2;
        driver.write(msg);
    }

    public void start() {
        driver.start();
    }

    public void noteOn(int channel, int pitch) {
        // Every note from this path uses the fixed velocity 63.
        sendNoteOn(channel, pitch, 63);
    }

    // Note-on status byte for a 1-based channel; pitches are offset by 48
    public void sendNoteOn(int channel, int noteValue, int velocity){
        // For channel 1 the status is 0x8F + 1 = 0x90 and pitch 12 becomes note 60; a channel
        // outside 1 to 16 leaves the note-on status range.
        sendMessage(channel + 0x8F, noteValue + 48, velocity);
    }

    public void playNotes(NoteMap notes){
        for (Map.Entry<Integer, Integer> note : notes.getNotes().entrySet()){
            noteOn(note.getKey(), note.getValue());
        }
    }

    public void stop() {
        driver.stop();
    }

    // Note-off status byte for a 1-based channel; pitches are offset by 48
    public void noteOff(int channel, int pitch) {
        // Channel 1 gives 0x7F + 1 = 0x80, and 63 is sent as the release velocity.
        sendMessage(0x7F + channel, pitch + 48, 63);
    }

    public void stopNotes(NoteMap notes){
        for (Map.Entry<Integer, Integer> note : notes.getNotes().entrySet()){
            noteOff(note.getKey(), note.getValue());
        }
    }

    @Override
    public void onMidiStart() {
        // Channel 1 gets program 0, and channels 2, 3 and 4 all get program 49.
        setProgram(1, 0);
        setProgram(2, 49);
        setProgram(3, 49);
        setProgram(4, 49);
    }
}
