/*
 * Drives the on-screen piano and MIDI output for the arrangement game. Key presses arrive through
 * onKeyDown, are collected in pressedKeys, and are highlighted and sounded, and the piano is
 * disabled once more than three keys are held. setPianoView must be called before any method that
 * touches the view. pressNewKey records the note the game itself played in lastNote, and
 * getPressedKeys merges that note into the collected keys. releaseKeys silences every collected
 * note and empties the list for the next round.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import com.solrifen.pianoharmonizer.gamestate.NoteCounter;
import com.solrifen.pianoharmonizer.midi.MidiPlayer;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoListener;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class ArrangementPianoPresenter implements PianoListener {

    @Inject
    NoteCounter noteCounter;

    @Inject
    MidiPlayer midiPlayer;

    private PianoView pianoView;
    private final List<Integer> pressedKeys = new ArrayList<>();
    /**
     * -1 means pressNewKey has not played a note yet.
     */
    private int lastNote = -1;

    @Inject
    public ArrangementPianoPresenter() {
    }

    private void highlightKey(int key) {
        // A key equal to the game's current note is already highlighted and sounding, so it is
        // neither highlighted again nor replayed.
        if (key != lastNote) {
            pianoView.setKeyHighlighted(key, true);
            playNote(key);
        }
    }

    private void playNote(int note) {
        // Velocity varies randomly between 46 and 56.
        midiPlayer.sendNoteOn(1, note, 56 - new Random().nextInt(11));
    }

    private void stopNote(int note) {
        midiPlayer.noteOff(2, note);
    }

    void resetKeys() {
        // Clears all 28 keys, indices 0 to 27, then invalidates once so the view redraws.
        for (int i = 0; i < 28; ++i) {
            pianoView.setKeyHighlighted(i, false);
            pianoView.setKeyPressed(i, false);
        }
        pianoView.invalidate();
    }

    @Override
    public void onKeyDown(int key) {
        pressedKeys.add(key);
        highlightKey(key);

        if (pressedKeys.size() > 3) {
            disablePiano();
        }
    }

    @Override
    public void onKeyUp(int key) {
    }

    public void setPianoView(PianoView pianoView) {
        this.pianoView = pianoView;
    }

    void releaseKeys() {
        for (Integer pressedKey : pressedKeys) {
            stopNote(pressedKey);
        }
        stopNote(lastNote);
        pressedKeys.clear();
    }

    void stopPlayingKeys() {
        if (lastNote != -1) {
            // Velocity varies randomly between 56 and 60.
            midiPlayer.sendNoteOn(2, lastNote, 60 - new Random().nextInt(5));
        }
        for (int k : pressedKeys) {
            midiPlayer.sendNoteOn(2, k, 60 - new Random().nextInt(5));
        }
    }

    void pressNewKey(int key) {
        pianoView.setKeyHighlighted(key, true);
        pianoView.invalidate();
        midiPlayer.sendNoteOn(1, key, 63 - new Random().nextInt(10));
        lastNote = key;
    }

    void enablePiano() {
        pianoView.setEnabled(true);
    }

    void playFeedback(int key) {
        midiPlayer.sendNoteOn(1, key, 25 - new Random().nextInt(5));
    }

    void disablePiano() {
        pianoView.setEnabled(false);
    }

    // Adds the last played note to the pressed keys list itself and returns that list.
    List<Integer> getPressedKeys() {
        // Each call appends lastNote again until releaseKeys clears the list.
        if (lastNote != -1) {
            pressedKeys.add(lastNote);
        }
        return pressedKeys;
    }
}
