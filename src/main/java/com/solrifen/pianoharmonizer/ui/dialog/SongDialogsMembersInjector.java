/*
 * Fills the three injected fields of a SongDialogs from Providers held since construction. Each
 * injectMembers call asks every provider again, in the order recording controller, analytics
 * logger, ad manager, so whether instances are shared between SongDialogs objects depends on the
 * providers. create is a static shortcut for the constructor. A null target is rejected with a
 * NullPointerException before any field is touched.
 */
package com.solrifen.pianoharmonizer.ui.dialog;

import com.solrifen.pianoharmonizer.gamestate.AdManager;
import com.solrifen.pianoharmonizer.gamestate.AnalyticsLogger;
import com.solrifen.pianoharmonizer.gamestate.RecordingController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SongDialogsMembersInjector implements MembersInjector<SongDialogs> {
    private final Provider<RecordingController> songRepositoryProvider;
    private final Provider<AnalyticsLogger> analyticsLoggerProvider;
    private final Provider<AdManager> adManagerProvider;

    public SongDialogsMembersInjector(
            Provider<RecordingController> songRepositoryProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<AdManager> adManagerProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // fails later, on the first injection.
        assert songRepositoryProvider != null;
        this.songRepositoryProvider = songRepositoryProvider;
        assert analyticsLoggerProvider != null;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        assert adManagerProvider != null;
        this.adManagerProvider = adManagerProvider;
    }

    public static MembersInjector<SongDialogs> create(Provider<RecordingController> songRepositoryProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<AdManager> adManagerProvider) {
        return new SongDialogsMembersInjector(
                songRepositoryProvider, analyticsLoggerProvider, adManagerProvider);
    }

    @Override
    public void injectMembers(SongDialogs instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.songRepository = songRepositoryProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
        instance.adManager = adManagerProvider.get();
    }
}
