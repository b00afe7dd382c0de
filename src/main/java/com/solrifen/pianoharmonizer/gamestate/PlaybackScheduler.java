/*
 * Plays a Song back in real time by posting each note event to an Android Handler at that note's
 * time offset, driving both the MIDI player and the key highlights of a PianoView. Scheduled
 * handlers are kept in a list so cancelPlayback can remove them. Scheduling always cancels the
 * playback that came before. A final handler fires the done listener at the song's duration.
 */
package com.solrifen.pianoharmonizer.gamestate;

import android.os.Handler;

import com.solrifen.pianoharmonizer.midi.MidiPlayer;
import com.solrifen.pianoharmonizer.model.recording.Note;
import com.solrifen.pianoharmonizer.model.song.Song;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;

import java.util.ArrayList;

import javax.inject.Inject;

public class PlaybackScheduler {

    public interface PlaybackDoneListener{
        void onPlaybackDone();
    }

    /**
     * Holds every handler of the current playback, including the done handler, so cancelPlayback
     * can clear all pending callbacks.
     */
    private ArrayList<Handler> pendingHandlers = new ArrayList<>();
    private MidiPlayer midiPlayer;

    @Inject
    public PlaybackScheduler(MidiPlayer midiPlayer) {
        this.midiPlayer = midiPlayer;
    }

    void schedulePlayback(Song s, PianoView pianoView, PlaybackDoneListener listener) {
        cancelPlayback(pianoView);
        pendingHandlers = new ArrayList<>();
        for (Note n : s.getNotes()) {
            // Each Handler binds to the calling thread's Looper, so schedulePlayback must be
            // called from a thread that has one, such as the UI thread.
            Handler h = new Handler();
            h.postDelayed(() -> {
                int channel = n.getChannel();
                int pitch = n.getPitch();
                if (n.isNoteOn()) {
                    midiPlayer.noteOn(channel, pitch);
                    pianoView.setKeyHighlighted(pitch, true);
                    pianoView.invalidate();
                } else {
                    // Note-offs on channel 1 send no MIDI note-off; only the key highlight is
                    // cleared.
                    if (channel != 1)
                        midiPlayer.noteOff(channel, pitch);
                    pianoView.setKeyHighlighted(pitch, false);
                    pianoView.invalidate();
                }
            }, n.getTime());
            pendingHandlers.add(h);
        }
        Handler done = new Handler();
        // Scheduled from the song's stored duration, independently of the note times.
        done.postDelayed(listener::onPlaybackDone, s.getDuration());
        pendingHandlers.add(done);
    }

    void cancelPlayback(PianoView pianoView) {
        for (Handler h : pendingHandlers)
            h.removeCallbacksAndMessages(null);
        // Release every key on channels 1 to 4
        for (int channel = 1; channel < 5; channel++) {
            // Sends a note-off and clears the highlight for every key index on channels 1 to 4. A
            // view with 88 keys, for example, gets 352 note-offs, so no note is left sounding
            // after a cut-off.
            for (int i = 0; i < pianoView.getKeyCount(); i++) {
                midiPlayer.noteOff(channel, i);
                pianoView.setKeyHighlighted(i, false);
            }
        }
        pianoView.invalidate();
    }
}
