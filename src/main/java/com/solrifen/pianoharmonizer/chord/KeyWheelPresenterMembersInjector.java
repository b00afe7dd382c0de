/*
 * Fills a KeyWheelPresenter's settings and harmonizer fields from two providers, asking each
 * provider for a value on every injectMembers call.
 */
package com.solrifen.pianoharmonizer.chord;

import com.solrifen.pianoharmonizer.gamestate.GameSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeyWheelPresenterMembersInjector implements MembersInjector<KeyWheelPresenter> {
  private final Provider<GameSettings> settingsProvider;
  private final Provider<Harmonizer> harmonizerProvider;

  public KeyWheelPresenterMembersInjector(
      Provider<GameSettings> settingsProvider, Provider<Harmonizer> harmonizerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails at the
    // first injectMembers call.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert harmonizerProvider != null;
    this.harmonizerProvider = harmonizerProvider;
  }

  @Override
  public void injectMembers(KeyWheelPresenter instance) {
    // A null instance fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // settings must be set before setupKeyWheel runs, because the label language is chosen from
    // it.
    instance.settings = settingsProvider.get();
    // Whether presenters share one Harmonizer depends on what this provider returns on each get()
    // call.
    instance.harmonizer = harmonizerProvider.get();
  }

  public static MembersInjector<KeyWheelPresenter> create(
      Provider<GameSettings> settingsProvider, Provider<Harmonizer> harmonizerProvider) {
    return new KeyWheelPresenterMembersInjector(settingsProvider, harmonizerProvider);
  }
}
