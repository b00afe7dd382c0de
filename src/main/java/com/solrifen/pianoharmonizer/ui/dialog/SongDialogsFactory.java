/*
 * Dagger factory for SongDialogs that builds each instance with the no-argument constructor and
 * then fills its injected fields through the given MembersInjector, so every get() returns a new,
 * fully injected object.
 */
package com.solrifen.pianoharmonizer.ui.dialog;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SongDialogsFactory implements Factory<SongDialogs> {
    private final MembersInjector<SongDialogs> songDialogsMembersInjector;

    public SongDialogsFactory(MembersInjector<SongDialogs> songDialogsMembersInjector) {
        // The assert runs only when Java assertions are enabled; otherwise a null injector is
        // accepted here.
        assert songDialogsMembersInjector != null;
        this.songDialogsMembersInjector = songDialogsMembersInjector;
    }

    public static Factory<SongDialogs> create(MembersInjector<SongDialogs> songDialogsMembersInjector) {
        return new SongDialogsFactory(songDialogsMembersInjector);
    }

    public SongDialogs newInstance() {
        // Injection happens right after construction, before the instance is returned, so callers
        // never see the null fields.
        return MembersInjectors.injectMembers(songDialogsMembersInjector, new SongDialogs());
    }

    @Override
    public SongDialogs get() {
        return newInstance();
    }
}
