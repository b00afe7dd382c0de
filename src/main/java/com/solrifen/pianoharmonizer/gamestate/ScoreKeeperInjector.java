/*
 * Dagger members injector that sets ScoreKeeper's preferences field from a PreferencesStore
 * provider, asking the provider again on each inject call.
 */
package com.solrifen.pianoharmonizer.gamestate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreKeeperInjector implements MembersInjector<ScoreKeeper> {
  private final Provider<PreferencesStore> preferencesProvider;

  public ScoreKeeperInjector(Provider<PreferencesStore> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public void inject(ScoreKeeper instance) {
    // Rejects a null target with an explicit NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }

  @Override
  public void injectMembers(ScoreKeeper instance) {
    inject(instance);
  }

  public static MembersInjector<ScoreKeeper> create(Provider<PreferencesStore> preferencesProvider) {
    return new ScoreKeeperInjector(preferencesProvider);
  }
}
