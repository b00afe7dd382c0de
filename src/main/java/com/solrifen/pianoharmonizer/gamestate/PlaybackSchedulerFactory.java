package com.solrifen.pianoharmonizer.gamestate;

import com.solrifen.pianoharmonizer.midi.MidiPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Takes a fresh player from the provider for each new scheduler.
 */
public final class PlaybackSchedulerFactory implements Factory {
  private final Provider<MidiPlayer> noteRepositoryProvider;

  public PlaybackSchedulerFactory(Provider<MidiPlayer> noteRepositoryProvider) {
    // Checked only when assertions are enabled.
    assert noteRepositoryProvider != null;
    this.noteRepositoryProvider = noteRepositoryProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static Factory<PlaybackScheduler> create(Provider<MidiPlayer> noteRepositoryProvider) {
    return new PlaybackSchedulerFactory(noteRepositoryProvider);
  }

  public PlaybackScheduler newInstance() {
    return new PlaybackScheduler(noteRepositoryProvider.get());
  }
}
