/*
 * Declares the dependency graph: which screens receive injected members, and access to the shared
 * GameSettings. Singleton-scoped objects live as long as the component.
 */
package com.solrifen.pianoharmonizer.di;

import com.solrifen.pianoharmonizer.gamestate.GameSettings;
import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ArrangementGameActivity;
import com.solrifen.pianoharmonizer.ui.activity.menu.MenuActivity;
import com.solrifen.pianoharmonizer.ui.activity.piano.PianoActivity;
import com.solrifen.pianoharmonizer.ui.fragment.PlaybackFragment;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = AppModule.class)
@Singleton
public interface AppComponent {
    void inject(ArrangementGameActivity gameActivity);

    void inject(MenuActivity menuActivity);

    void inject(PianoActivity pianoActivity);

    void inject(PlaybackFragment playbackFragment);

    /**
     * Gives code outside the inject targets the same GameSettings instance that the injected
     * classes receive.
     */
    GameSettings getGameSettings();
}
