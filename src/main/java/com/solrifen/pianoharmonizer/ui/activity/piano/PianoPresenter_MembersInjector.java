package com.solrifen.pianoharmonizer.ui.activity.piano;

import com.solrifen.pianoharmonizer.midi.MidiPlayer;
import com.solrifen.pianoharmonizer.chord.Harmonizer;
import com.solrifen.pianoharmonizer.chord.KeyWheelPresenter;
import com.solrifen.pianoharmonizer.gamestate.GameSettings;
import com.solrifen.pianoharmonizer.gamestate.NoteCounter;
import com.solrifen.pianoharmonizer.gamestate.RecordingController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the six injected fields of PianoPresenter from their providers.
 */
public final class PianoPresenter_MembersInjector implements MembersInjector<PianoPresenter> {
  private final Provider<NoteCounter> noteSelectorProvider;

  private final Provider<GameSettings> settingsProvider;

  private final Provider<RecordingController> chordTrackerProvider;

  private final Provider<MidiPlayer> audioPlayerProvider;

  private final Provider<Harmonizer> chordPlayerProvider;

  private final Provider<KeyWheelPresenter> wheelHelperProvider;

  public PianoPresenter_MembersInjector(
      Provider<NoteCounter> noteSelectorProvider,
      Provider<GameSettings> settingsProvider,
      Provider<RecordingController> chordTrackerProvider,
      Provider<MidiPlayer> audioPlayerProvider,
      Provider<Harmonizer> chordPlayerProvider,
      Provider<KeyWheelPresenter> wheelHelperProvider) {

    // These checks only run with assertions enabled; a null provider otherwise surfaces in
    // injectMembers.
    assert noteSelectorProvider != null;
    this.noteSelectorProvider = noteSelectorProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert chordTrackerProvider != null;
    this.chordTrackerProvider = chordTrackerProvider;
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
    assert chordPlayerProvider != null;
    this.chordPlayerProvider = chordPlayerProvider;
    assert wheelHelperProvider != null;
    this.wheelHelperProvider = wheelHelperProvider;
  }

  public static MembersInjector<PianoPresenter> create(
      Provider<NoteCounter> noteSelectorProvider,
      Provider<GameSettings> settingsProvider,
      Provider<RecordingController> chordTrackerProvider,
      Provider<MidiPlayer> audioPlayerProvider,
      Provider<Harmonizer> chordPlayerProvider,
      Provider<KeyWheelPresenter> wheelHelperProvider) {
    return new PianoPresenter_MembersInjector(
        noteSelectorProvider,
        settingsProvider,
        chordTrackerProvider,
        audioPlayerProvider,
        chordPlayerProvider,
        wheelHelperProvider);
  }

  @Override
  public void injectMembers(PianoPresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection; whether instances are shared with the activity
    // depends on the provider's scope.
    instance.noteSelector = noteSelectorProvider.get();
    instance.settings = settingsProvider.get();
    instance.chordTracker = chordTrackerProvider.get();
    instance.audioPlayer = audioPlayerProvider.get();
    instance.chordPlayer = chordPlayerProvider.get();
    instance.wheelHelper = wheelHelperProvider.get();
  }
}
