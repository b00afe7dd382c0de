/*
 * Dagger factory for GameDialogs: the factory object is shared, but each get() returns a new
 * GameDialogs with its own dialog fields.
 */
package com.solrifen.pianoharmonizer.ui.dialog;

import dagger.internal.Factory;

public final class GameDialogsFactory implements Factory<GameDialogs> {
    private static final GameDialogsFactory INSTANCE = new GameDialogsFactory();

    public static Factory<GameDialogs> create() {
        return INSTANCE;
    }

    public GameDialogs newInstance() {
        return new GameDialogs();
    }

    @Override
    public GameDialogs get() {
        return newInstance();
    }
}
