/*
 * Dagger factory that returns a new GameSettings with its defaults on each get call; getFactory
 * hands out one shared, stateless instance.
 */
package com.solrifen.pianoharmonizer.gamestate;

import dagger.internal.Factory;

public final class GameSettingsFactory implements Factory<GameSettings> {
  private static final GameSettingsFactory INSTANCE = new GameSettingsFactory();

  @Override
  public GameSettings get() {
    return newInstance();
  }

  public static Factory<GameSettings> getFactory() {
    return INSTANCE;
  }

  public GameSettings newInstance() {
    return new GameSettings();
  }
}
