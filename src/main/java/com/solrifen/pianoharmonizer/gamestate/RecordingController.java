/*
 * Coordinates recording and playback of pieces as a three-state machine (idle, recording, playing)
 * over RecordingSession, PlaybackScheduler and PreferencesStore, all field-injected. Starting a
 * recording or a playback sets the state, and stopAll undoes whichever is active and returns to
 * idle. Note events are passed to the session in any state; the session ignores them until start
 * has been called at least once. Saved pieces are read and written as a whole SongBook through the
 * preferences store.
 */
package com.solrifen.pianoharmonizer.gamestate;

import com.solrifen.pianoharmonizer.model.NoteMap;
import com.solrifen.pianoharmonizer.model.song.Song;
import com.solrifen.pianoharmonizer.model.song.SongBook;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RecordingController {

    private enum RecorderState {
        IDLE,
        RECORDING,
        PLAYING};
    /**
     * Starts idle; only startRecording and playPiece leave this state.
     */
    private RecorderState state = RecorderState.IDLE;

    @Inject PlaybackScheduler playbackScheduler;
    @Inject RecordingSession recordingSession;
    @Inject PreferencesStore preferences;

    @Inject
    public RecordingController() {
    }


    private void stopPlayback(PianoView pianoView) {
        state = RecorderState.IDLE;
        playbackScheduler.cancelPlayback(pianoView);
    }

    private boolean isPlaying() {
        return state == RecorderState.PLAYING;
    }

    private void stopRecording() {
        state = RecorderState.IDLE;
        recordingSession.stop();
    }

    public void startRecording() {
        state = RecorderState.RECORDING;
        recordingSession.start();
    }

    public void recordNoteOff(int channel, int pitch) {
        recordingSession.recordNoteOff(channel, pitch);
    }

    public void loadPiece(Song s) {
        recordingSession.setPiece(s);
    }

    public void playPiece(Song s, PianoView view, PlaybackScheduler.PlaybackDoneListener listener) {
        state = RecorderState.PLAYING;
        // The wrapper runs the caller's listener first, then stopAll, which releases all keys and
        // returns the state to idle.
        playbackScheduler.schedulePlayback(s, view, () -> {
            listener.onPlaybackDone();
            stopAll(view);
        });
    }

    public void savePiece(Song s, String name) {
        // Loads the full book, adds or replaces the entry under this name, and writes the whole
        // book back, so an existing name is overwritten.
        Map<String, Song> pieces = preferences.loadPieces().getSongs();
        pieces.put(name, s);
        preferences.savePieces(new SongBook(pieces));
    }

    public void addReleases(NoteMap map) {
        recordingSession.addReleases(map);
    }

    public void addNotes(NoteMap map) {
        recordingSession.addNotes(map);
    }

    public void stopAll(PianoView pianoView) {
        // In the idle state neither branch runs, so a second stopAll call has no effect.
        if (isPlaying()) {
            stopPlayback(pianoView);
        } else if (isRecording()) {
            stopRecording();
        }
    }

    public Song getRecordedPiece() {
        return recordingSession.getPiece();
    }

    public void recordNoteOn(int channel, int pitch) {
        recordingSession.recordNoteOn(channel, pitch);
    }

    public boolean isRecording() {
        return state == RecorderState.RECORDING;
    }

    public boolean isIdle() {
        return state == RecorderState.IDLE;
    }

    public Map<String, Song> getSavedPieces() {
        return preferences.loadPieces().getSongs();
    }
}
