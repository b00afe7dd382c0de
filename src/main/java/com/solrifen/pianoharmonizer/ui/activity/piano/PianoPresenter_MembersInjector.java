/*
 * Fills the six @Inject fields of a PianoPresenter, using one Provider per field. The providers
 * are stored when the injector is built and are asked for values only inside injectMembers, once
 * per field on each call. PianoPresenter_Factory applies an injector of this type to each
 * presenter it builds. A presenter filled this way has all its services but still needs
 * setPianoView and setWheelView.
 */
package com.solrifen.pianoharmonizer.ui.activity.piano;

import com.solrifen.pianoharmonizer.midi.MidiPlayer;
import com.solrifen.pianoharmonizer.chord.Harmonizer;
import com.solrifen.pianoharmonizer.chord.KeyWheelPresenter;
import com.solrifen.pianoharmonizer.gamestate.GameSettings;
import com.solrifen.pianoharmonizer.gamestate.NoteCounter;
import com.solrifen.pianoharmonizer.gamestate.RecordingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PianoPresenter_MembersInjector implements MembersInjector<PianoPresenter> {
  private final Provider<NoteCounter> noteCounterProvider;

  private final Provider<GameSettings> settingsProvider;

  private final Provider<RecordingController> recordingControllerProvider;

  private final Provider<MidiPlayer> audioPlayerProvider;

  private final Provider<Harmonizer> harmonizerProvider;

  private final Provider<KeyWheelPresenter> wheelHelperProvider;

  public PianoPresenter_MembersInjector(
      Provider<NoteCounter> noteCounterProvider,
      Provider<GameSettings> settingsProvider,
      Provider<RecordingController> recordingControllerProvider,
      Provider<MidiPlayer> audioPlayerProvider,
      Provider<Harmonizer> harmonizerProvider,
      Provider<KeyWheelPresenter> wheelHelperProvider) {

    // These checks are Java assertions and are skipped unless assertions are enabled, so a null
    // provider would only fail later, inside injectMembers.
    assert noteCounterProvider != null;
    this.noteCounterProvider = noteCounterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert recordingControllerProvider != null;
    this.recordingControllerProvider = recordingControllerProvider;
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
    assert harmonizerProvider != null;
    this.harmonizerProvider = harmonizerProvider;
    assert wheelHelperProvider != null;
    this.wheelHelperProvider = wheelHelperProvider;
  }

  public static MembersInjector<PianoPresenter> create(
      Provider<NoteCounter> noteCounterProvider,
      Provider<GameSettings> settingsProvider,
      Provider<RecordingController> recordingControllerProvider,
      Provider<MidiPlayer> audioPlayerProvider,
      Provider<Harmonizer> harmonizerProvider,
      Provider<KeyWheelPresenter> wheelHelperProvider) {
    return new PianoPresenter_MembersInjector(
        noteCounterProvider,
        settingsProvider,
        recordingControllerProvider,
        audioPlayerProvider,
        harmonizerProvider,
        wheelHelperProvider);
  }

  @Override
  public void injectMembers(PianoPresenter instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because PianoPresenter declares these fields package-private in this
    // package. The order of these lines is the order in which the providers are asked for values.
    instance.noteCounter = noteCounterProvider.get();
    instance.settings = settingsProvider.get();
    instance.recordingController = recordingControllerProvider.get();
    instance.audioPlayer = audioPlayerProvider.get();
    instance.harmonizer = harmonizerProvider.get();
    instance.wheelHelper = wheelHelperProvider.get();
  }
}
