/*
 * Dagger factory that builds a NoteCounter from a PreferencesStore provider and an AnalyticsLogger
 * provider, fetching both on each get call.
 */
package com.solrifen.pianoharmonizer.gamestate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteCounterFactory implements Factory<NoteCounter> {
  private final Provider<PreferencesStore> preferencesProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public NoteCounterFactory(Provider<PreferencesStore> preferencesProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert analyticsLoggerProvider != null;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public NoteCounter get() {
    return newInstance();
  }

  public static Factory<NoteCounter> create(Provider<PreferencesStore> preferencesProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new NoteCounterFactory(preferencesProvider, analyticsLoggerProvider);
  }

  public NoteCounter newInstance() {
    // Each get returns a new counter that reloads the saved total, so separate instances see each
    // other's counts only after one of them saves.
    return new NoteCounter(preferencesProvider.get(), analyticsLoggerProvider.get());
  }
}
