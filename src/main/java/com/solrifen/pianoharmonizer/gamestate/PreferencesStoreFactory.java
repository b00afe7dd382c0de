/*
 * Dagger factory that builds a PreferencesStore from the application and Gson providers, fetching
 * both on each get call. Every store opens the same named SharedPreferences file, so separate
 * instances read and write the same data.
 */
package com.solrifen.pianoharmonizer.gamestate;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<PreferencesStore> {
  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public PreferencesStoreFactory(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    // Both checks run only when Java assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferencesStore get() {
    return newInstance();
  }

  public static Factory<PreferencesStore> create(Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new PreferencesStoreFactory(applicationProvider, gsonProvider);
  }

  public PreferencesStore newInstance() {
    return new PreferencesStore(applicationProvider.get(), gsonProvider.get());
  }
}
