/*
 * Dagger members injector that fills RecordingController's three injected fields from their
 * providers: the playback scheduler, the recording session and the preferences store. Each inject
 * call fetches fresh values from every provider, so whether instances are shared depends on how
 * those providers are scoped.
 */
package com.solrifen.pianoharmonizer.gamestate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingControllerInjector implements MembersInjector<RecordingController> {
  private final Provider<PlaybackScheduler> playbackSchedulerProvider;
  private final Provider<RecordingSession> recordingSessionProvider;
  private final Provider<PreferencesStore> preferencesProvider;

  public RecordingControllerInjector(
      Provider<PlaybackScheduler> playbackSchedulerProvider, Provider<RecordingSession> recordingSessionProvider, Provider<PreferencesStore> preferencesProvider) {
    assert playbackSchedulerProvider != null;
    this.playbackSchedulerProvider = playbackSchedulerProvider;
    assert recordingSessionProvider != null;
    this.recordingSessionProvider = recordingSessionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public void inject(RecordingController instance) {
    // A null target is rejected with an explicit NullPointerException before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three assignments are independent, since the controller reads none of these fields until
    // one of its public methods runs.
    instance.playbackScheduler = playbackSchedulerProvider.get();
    instance.recordingSession = recordingSessionProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  @Override
  public void injectMembers(RecordingController instance) {
    inject(instance);
  }

  public static MembersInjector<RecordingController> create(
      Provider<PlaybackScheduler> playbackSchedulerProvider, Provider<RecordingSession> recordingSessionProvider, Provider<PreferencesStore> preferencesProvider) {
    return new RecordingControllerInjector(playbackSchedulerProvider, recordingSessionProvider, preferencesProvider);
  }
}
