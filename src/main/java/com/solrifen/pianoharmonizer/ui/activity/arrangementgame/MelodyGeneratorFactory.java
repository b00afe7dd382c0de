/*
 * Hands out new melody generators from one shared factory instance; each get call builds a
 * separate generator with its own history.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import dagger.internal.Factory;

public final class MelodyGeneratorFactory implements Factory<MelodyGenerator> {
  private static final MelodyGeneratorFactory INSTANCE = new MelodyGeneratorFactory();

  @Override
  public MelodyGenerator get() {  
    return new MelodyGenerator();  
  }

  public static Factory<MelodyGenerator> create() {  
    return INSTANCE;  
  }
}
