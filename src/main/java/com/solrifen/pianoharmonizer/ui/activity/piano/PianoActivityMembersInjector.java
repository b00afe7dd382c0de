/*
 * Fills the five @Inject fields of a PianoActivity, using one Provider per field. The constructor
 * and create only store the providers, and nothing is fetched until injectMembers runs. Each call
 * to injectMembers fetches again from every provider, so whether two activities share an object
 * depends on how each provider is scoped.
 */
package com.solrifen.pianoharmonizer.ui.activity.piano;

import com.solrifen.pianoharmonizer.midi.MidiPlayer;
import com.solrifen.pianoharmonizer.chord.Harmonizer;
import com.solrifen.pianoharmonizer.chord.KeyWheelPresenter;
import com.solrifen.pianoharmonizer.gamestate.GameSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PianoActivityMembersInjector implements MembersInjector<PianoActivity> {
  private final Provider<GameSettings> settingsProvider;

  private final Provider<PianoPresenter> presenterProvider;

  private final Provider<KeyWheelPresenter> wheelHelperProvider;

  private final Provider<MidiPlayer> audioPlayerProvider;

  private final Provider<Harmonizer> harmonizerProvider;

  public PianoActivityMembersInjector(
      Provider<GameSettings> settingsProvider,
      Provider<PianoPresenter> presenterProvider,
      Provider<KeyWheelPresenter> wheelHelperProvider,
      Provider<MidiPlayer> audioPlayerProvider,
      Provider<Harmonizer> harmonizerProvider) {

    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored here and fails later, as a NullPointerException inside injectMembers.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert wheelHelperProvider != null;
    this.wheelHelperProvider = wheelHelperProvider;
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
    assert harmonizerProvider != null;
    this.harmonizerProvider = harmonizerProvider;
  }

  public static MembersInjector<PianoActivity> create(
      Provider<GameSettings> settingsProvider,
      Provider<PianoPresenter> presenterProvider,
      Provider<KeyWheelPresenter> wheelHelperProvider,
      Provider<MidiPlayer> audioPlayerProvider,
      Provider<Harmonizer> harmonizerProvider) {
    return new PianoActivityMembersInjector(
        settingsProvider,
        presenterProvider,
        wheelHelperProvider,
        audioPlayerProvider,
        harmonizerProvider);
  }

  @Override
  public void injectMembers(PianoActivity instance) {
    // A null target is rejected before any provider is asked for a value, so no provider work is
    // wasted on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because PianoActivity declares these fields package-private in this
    // package. The presenterProvider can be a PianoPresenter_Factory, since Dagger's Factory
    // extends Provider, and that factory builds a new presenter on each get.
    instance.settings = settingsProvider.get();
    instance.presenter = presenterProvider.get();
    instance.wheelHelper = wheelHelperProvider.get();
    instance.audioPlayer = audioPlayerProvider.get();
    instance.harmonizer = harmonizerProvider.get();
  }
}
