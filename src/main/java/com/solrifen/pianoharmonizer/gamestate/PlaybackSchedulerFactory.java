/*
 * Dagger factory that builds a PlaybackScheduler around a MidiPlayer taken from its provider. Each
 * get call returns a new scheduler with its own empty handler list, and one scheduler cannot
 * cancel another's callbacks.
 */
package com.solrifen.pianoharmonizer.gamestate;

import com.solrifen.pianoharmonizer.midi.MidiPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackSchedulerFactory implements Factory<PlaybackScheduler> {
  private final Provider<MidiPlayer> midiPlayerProvider;

  public PlaybackSchedulerFactory(Provider<MidiPlayer> midiPlayerProvider) {
    assert midiPlayerProvider != null;
    this.midiPlayerProvider = midiPlayerProvider;
  }

  @Override
  public PlaybackScheduler get() {
    return newInstance();
  }

  public static Factory<PlaybackScheduler> create(Provider<MidiPlayer> midiPlayerProvider) {
    return new PlaybackSchedulerFactory(midiPlayerProvider);
  }

  public PlaybackScheduler newInstance() {
    return new PlaybackScheduler(midiPlayerProvider.get());
  }
}
