/*
 * Sets a Harmonizer's settings field from a provider. The component creates one of these and hands
 * it to HarmonizerProvider.
 */
package com.solrifen.pianoharmonizer.chord;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.solrifen.pianoharmonizer.gamestate.GameSettings;

public final class HarmonizerMembersInjector implements MembersInjector<Harmonizer> {
  private final Provider<GameSettings> settingsProvider;

  public HarmonizerMembersInjector(Provider<GameSettings> settingsProvider) {
    // The assert only checks when assertions are enabled, so otherwise a null provider would only
    // show up inside injectMembers.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(Harmonizer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.get();
  }

  public static MembersInjector<Harmonizer> create(Provider<GameSettings> settingsProvider) {
    return new HarmonizerMembersInjector(settingsProvider);
  }
}
