/*
 * Dagger factory that builds a new AdManager, which has no dependencies; getFactory returns one
 * shared, stateless INSTANCE.
 */
package com.solrifen.pianoharmonizer.gamestate;

import dagger.internal.Factory;

public final class AdManagerFactory implements Factory<AdManager> {
  private static final AdManagerFactory INSTANCE = new AdManagerFactory();

  @Override
  public AdManager get() {
    return newInstance();
  }

  public static Factory<AdManager> getFactory() {
    return INSTANCE;
  }

  public AdManager newInstance() {
    return new AdManager();
  }
}
