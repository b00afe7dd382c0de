/*
 * Turns piano key events into sound, recording and chord highlighting. onKeyDown stops the current
 * chord, adds the pitch to pressedNotes and plays it. When the harmonizer is enabled, it also asks
 * Harmonizer for a chord over all pressed pitches, then plays that chord, may highlight it, and
 * keeps it in chordSet. onKeyUp and releaseAllNotes clear the pressed pitches and stop that chord.
 * Each sound event is copied to RecordingController only while it is recording, and both views
 * must be set before the first key event.
 */
package com.solrifen.pianoharmonizer.ui.activity.piano;

import com.solrifen.pianoharmonizer.midi.MidiPlayer;
import com.solrifen.pianoharmonizer.chord.Harmonizer;
import com.solrifen.pianoharmonizer.chord.KeyWheelPresenter;
import com.solrifen.pianoharmonizer.gamestate.GameSettings;
import com.solrifen.pianoharmonizer.gamestate.NoteCounter;
import com.solrifen.pianoharmonizer.gamestate.RecordingController;
import com.solrifen.pianoharmonizer.model.NoteMap;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoListener;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;
import com.solrifen.pianoharmonizer.ui.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PianoPresenter implements PianoListener {
    private PianoView pianoView;
    private WheelView wheelView;
    /**
     * Pitches from key-downs since the last key-up or releaseAllNotes. A key-up clears the whole
     * list, not just the released pitch.
     */
    private final List<Integer> pressedNotes = new ArrayList<>();
    /**
     * The chord last started. It is not reset when stopped, so each later stopChord acts on it
     * again until a new chord replaces it.
     */
    private NoteMap chordSet;

    @Inject GameSettings settings;
    @Inject RecordingController recordingController;
    @Inject MidiPlayer audioPlayer;
    @Inject Harmonizer harmonizer;
    @Inject
    KeyWheelPresenter wheelHelper;
    @Inject
    NoteCounter noteCounter;

    @Inject
    public PianoPresenter() {
    }

    private void playChordSet(NoteMap chordSet) {
        audioPlayer.playNotes(chordSet);

        if(recordingController.isRecording()) {
            recordingController.addNotes(chordSet);
        }
    }

    /**
     * Negative pitches are mapped into 0..11 by adding 144 and taking the remainder mod 12. For
     * example, -5 becomes 139, and 139 % 12 = 7. Pitches of 0 or more are kept as they are.
     */
    private NoteMap transposeChordSet(NoteMap chordSet) {
        final LinkedHashMap<Integer, Integer> notes  = chordSet.getNotes();

        for(Map.Entry<Integer, Integer> chordNote : notes.entrySet()) {
            int transposedPitch = chordNote.getValue();

            if(transposedPitch < 0) {
                transposedPitch += 144;
                transposedPitch = transposedPitch % 12;
            }

            // Replacing the value of a key that is already present is not a structural change to a
            // LinkedHashMap, so this put during iteration keeps the order and does not throw.
            notes.put(chordNote.getKey(), transposedPitch);
        }

        return new NoteMap(notes);
    }

    private void stopChord() {
        // Before the first chord has started, there is nothing to stop or unhighlight.
        if(chordSet != null) {
            audioPlayer.stopNotes(chordSet);
            if(recordingController.isRecording()) {
                recordingController.addReleases(chordSet);
            }

            // Unhighlight the chord on the piano
            pianoView.highlightNotes(chordSet, false);
        }
    }

    private void startChord() {
        // Every pressed pitch is harmonized together, not only the newest one.
        NoteMap harmony = harmonizer.harmonize(pressedNotes);
        NoteMap chordSet = transposeChordSet(harmony);

        // Highlighting follows the highlight setting, while the chord is still played regardless of
        // it.
        if(settings.isHighlightChordsEnabled()) {
            // Highlight the chord on the piano
            pianoView.highlightNotes(chordSet, true);
        }
        playChordSet(chordSet);

        wheelHelper.bindKeyWheel(wheelView);
        // Stored last, so that stopChord on the next key event releases and unhighlights exactly
        // these notes.
        this.chordSet = chordSet;
    }

    private void playNote(int pitch) {
        // Channel 1 carries the live note and its recorded note-on, and onKeyUp records the
        // note-off on the same channel.
        audioPlayer.noteOn(1, pitch);

        if(recordingController.isRecording()) {
            recordingController.recordNoteOn(1, pitch);
        }
    }

    void releaseAllNotes() {
        pressedNotes.clear();
        stopChord();
    }

    @Override
    public void onKeyDown(int pitch) {
        // The previous chord is released first, so only one harmonized chord sounds at a time.
        stopChord();

        pressedNotes.add(pitch);
        playNote(pitch);

        // A chord is built only when the harmonizer is enabled; otherwise just the pressed note plays.
        if(settings.isHarmonizerEnabled()) {
            startChord();
        }
        // Counted on every key-down, whether or not a chord was built.
        noteCounter.onNotePlayed();
    }

    @Override
    public void onKeyUp(int pitch) {
        // With the list emptied, the next key-down starts a new chord from that key alone.
        pressedNotes.clear();
        stopChord();

        if(recordingController.isRecording()) {
            recordingController.recordNoteOff(1, pitch);
        }
    }

    /**
     * Must be set before any key event arrives, since stopChord and startChord call highlightNotes
     * on it.
     */
    public void setPianoView(PianoView pianoView) {
        this.pianoView = pianoView;
    }

    public void setWheelView(WheelView wheelView) {
        this.wheelView = wheelView;
    }
}
