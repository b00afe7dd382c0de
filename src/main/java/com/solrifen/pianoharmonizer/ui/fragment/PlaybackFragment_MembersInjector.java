/*
 * Fills the five injected fields of PlaybackFragment from providers supplied at construction. The
 * fragment's onAttach triggers this through the application component, and each injection asks
 * every provider for a value again.
 */
package com.solrifen.pianoharmonizer.ui.fragment;

import com.solrifen.pianoharmonizer.gamestate.AdManager;
import com.solrifen.pianoharmonizer.gamestate.AnalyticsLogger;
import com.solrifen.pianoharmonizer.gamestate.NoteCounter;
import com.solrifen.pianoharmonizer.gamestate.RecordingController;
import com.solrifen.pianoharmonizer.ui.dialog.SongDialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackFragment_MembersInjector implements MembersInjector<PlaybackFragment> {
  private final Provider<RecordingController> playbackControllerProvider;

  private final Provider<NoteCounter> noteCounterProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<AdManager> adManagerProvider;

  private final Provider<SongDialogs> saveLoadDialogProvider;

  /**
   * The asserts only take effect when assertions are enabled. Otherwise a null provider is stored
   * and fails later, when injectFragment calls get on it.
   */
  public PlaybackFragment_MembersInjector(
      Provider<RecordingController> playbackControllerProvider,
      Provider<NoteCounter> noteCounterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<AdManager> adManagerProvider,
      Provider<SongDialogs> saveLoadDialogProvider) {
    assert playbackControllerProvider != null;
    this.playbackControllerProvider = playbackControllerProvider;
    assert noteCounterProvider != null;
    this.noteCounterProvider = noteCounterProvider;
    assert analyticsLoggerProvider != null;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    assert adManagerProvider != null;
    this.adManagerProvider = adManagerProvider;
    assert saveLoadDialogProvider != null;
    this.saveLoadDialogProvider = saveLoadDialogProvider;
  }

  /**
   * A static factory that does the same as calling the constructor with the same five providers.
   */
  public static MembersInjector<PlaybackFragment> create(
      Provider<RecordingController> playbackControllerProvider,
      Provider<NoteCounter> noteCounterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<AdManager> adManagerProvider,
      Provider<SongDialogs> saveLoadDialogProvider) {
    return new PlaybackFragment_MembersInjector(
        playbackControllerProvider,
        noteCounterProvider,
        analyticsLoggerProvider,
        adManagerProvider,
        saveLoadDialogProvider);
  }

  @Override
  public void injectMembers(PlaybackFragment instance) {
    injectFragment(instance);
  }

  /**
   * A null fragment fails at once with a NullPointerException. Otherwise each field receives
   * whatever its provider returns at this moment, assigned in field order.
   */
  public void injectFragment(PlaybackFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.playbackController = playbackControllerProvider.get();
    instance.noteCounter = noteCounterProvider.get();
    instance.analyticsLogger = analyticsLoggerProvider.get();
    instance.adManager = adManagerProvider.get();
    instance.saveLoadDialog = saveLoadDialogProvider.get();
  }
}
