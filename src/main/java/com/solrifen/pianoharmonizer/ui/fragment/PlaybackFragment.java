/*
 * A fragment that drives recording and playback through the injected RecordingController, using
 * record, play, stop and save/load buttons. Dependencies are injected in onAttach and views are
 * bound in onCreateView, so both are in place before any click arrives. Record, play and save/load
 * act only while the controller reports idle. Stop always runs, and pausing the fragment goes
 * through the same stop path.
 */
package com.solrifen.pianoharmonizer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrifen.pianoharmonizer.HarmonizerApplication;
import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.gamestate.AdManager;
import com.solrifen.pianoharmonizer.gamestate.AnalyticsLogger;
import com.solrifen.pianoharmonizer.gamestate.NoteCounter;
import com.solrifen.pianoharmonizer.gamestate.RecordingController;
import com.solrifen.pianoharmonizer.model.song.Song;
import com.solrifen.pianoharmonizer.ui.animation.Animations;
import com.solrifen.pianoharmonizer.ui.dialog.SongDialogs;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;

import javax.inject.Inject;

public class PlaybackFragment extends Fragment {
    @Inject RecordingController playbackController;
    @Inject NoteCounter noteCounter;
    @Inject AnalyticsLogger analyticsLogger;
    @Inject AdManager adManager;
    @Inject SongDialogs saveLoadDialog;

    @BindView(R.id.record_button) View recordButton;
    @BindView(R.id.stop_button) View stopButton;
    @BindView(R.id.play_button) View playButton;

    /**
     * Looks up the keyboard in the hosting activity's layout rather than in this fragment's own
     * view. The activity must therefore contain a view with id piano.
     */
    private PianoView getPianoView() {
        return getActivity().findViewById(R.id.piano);
    }

    /**
     * Despite the parameter name, true shows the play button and hides stop, which is the idle
     * layout. False shows stop in place of play while recording or playback runs.
     */
    private void setPlayingState(boolean playing) {
        playButton.setVisibility(playing ? View.VISIBLE : View.GONE);
        stopButton.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playback, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Injection happens before super.onAttach, so the injected fields are set by the time any
     * later lifecycle method runs. It reaches the application component through getActivity().
     */
    @Override public void onAttach(Context context) {
        ((HarmonizerApplication) getActivity().getApplication()).getComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        // Saves the counter and stops any recording or playback as the stop button does, so no
        // key stays sounding or pressed and the buttons show the idle layout when this runs.
        super.onPause();
        noteCounter.save();
        onStopButtonClicked();
    }

    @OnClick(R.id.play_button)
    void onPlayButtonClicked() {
        // When not idle, nothing happens, so a second playback cannot start over a running one.
        // When no piece has been recorded, the button also does nothing and the layout is left
        // unchanged.
        if (playbackController.isIdle()) {
            Song piece = playbackController.getRecordedPiece();
            if (piece != null) {
                setPlayingState(false);
                // The callback handed to playPiece restores the idle layout with play visible.
                // Stop and pause also restore it directly.
                playbackController.playPiece(piece, getPianoView(), () -> setPlayingState(true));
            }
        }
    }

    @OnClick(R.id.record_button)
    void onRecordButtonClicked() {
        if (playbackController.isIdle()) {
            // The blink repeats without end. Only onStopButtonClicked clears it.
            recordButton.startAnimation(Animations.createBlinkAnimation());
            setPlayingState(false);
            playbackController.startRecording();
            analyticsLogger.logRecordingStarted();
        }
    }

    @OnClick(R.id.save_load_button)
    void onSaveLoadButtonClicked() {
        if (playbackController.isIdle()) {
            saveLoadDialog.showSaveLoadMenu(getActivity());
        }
    }

    @OnClick(R.id.stop_button)
    void onStopButtonClicked() {
        // This runs even when the controller is idle, so onPause can always call it to reset the
        // buttons and halt the controller.
        setPlayingState(true);
        recordButton.clearAnimation();
        playbackController.stopAll(getPianoView());
    }
}
