package com.solrifen.pianoharmonizer.chord;

import com.solrifen.pianoharmonizer.gamestate.GameSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This injector fills KeyWheelPresenter's package-visible fields from providers. A fresh get() is
 * made on each injection.
 */
public final class KeyWheelPresenterMembersInjector implements MembersInjector<KeyWheelPresenter> {
  private final Provider<GameSettings> keySettingsProvider;
  private final Provider<Harmonizer> selectorProvider;

  public KeyWheelPresenterMembersInjector(
      Provider<GameSettings> keySettingsProvider, Provider<Harmonizer> selectorProvider) {
    assert keySettingsProvider != null;
    this.keySettingsProvider = keySettingsProvider;
    assert selectorProvider != null;
    this.selectorProvider = selectorProvider;
  }

  @Override
  public void injectMembers(KeyWheelPresenter instance) {
    // Injecting into a null instance fails immediately with a clear message, rather than failing
    // later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // keySettings must be set before setupKeyWheel runs, because the label language is chosen from
    // it.
    instance.keySettings = keySettingsProvider.get();
    instance.selector = selectorProvider.get();
  }

  public static MembersInjector<KeyWheelPresenter> create(
      Provider<GameSettings> keySettingsProvider, Provider<Harmonizer> selectorProvider) {
    return new KeyWheelPresenterMembersInjector(keySettingsProvider, selectorProvider);
  }
}
