package com.solrifen.pianoharmonizer.ui.dialog;

import com.solrifen.pianoharmonizer.gamestate.AdManager;
import com.solrifen.pianoharmonizer.gamestate.AnalyticsLogger;
import com.solrifen.pianoharmonizer.gamestate.RecordingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SongDialogsMembersInjector implements MembersInjector<SongDialogs> {
    private final Provider<RecordingController> songRepositoryProvider;
    private final Provider<AnalyticsLogger> playbackControllerProvider;
    private final Provider<AdManager> preferencesProvider;

    public SongDialogsMembersInjector(
            Provider<RecordingController> songRepositoryProvider, Provider<AnalyticsLogger> playbackControllerProvider, Provider<AdManager> preferencesProvider) {
        assert songRepositoryProvider != null;
        this.songRepositoryProvider = songRepositoryProvider;
        assert playbackControllerProvider != null;
        this.playbackControllerProvider = playbackControllerProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<SongDialogs> create(Provider<RecordingController> songRepositoryProvider, Provider<AnalyticsLogger> playbackControllerProvider, Provider<AdManager> preferencesProvider) {
        return new SongDialogsMembersInjector(
                songRepositoryProvider, playbackControllerProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(SongDialogs instance) {
        // The null check comes first so no provider is queried for a missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is queried on every injection, so scoping decides whether instances are
        // shared.
        instance.songRepository = songRepositoryProvider.get();
        instance.playbackController = playbackControllerProvider.get();
        instance.preferences = preferencesProvider.get();
    }
}
