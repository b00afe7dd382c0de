/*
 * Dagger factory that returns a new, empty RecordingSession on each get call; getFactory shares
 * one stateless factory instance.
 */
package com.solrifen.pianoharmonizer.gamestate;

import dagger.internal.Factory;

public final class RecordingSessionFactory implements Factory<RecordingSession> {
  private static final RecordingSessionFactory INSTANCE = new RecordingSessionFactory();

  @Override
  public RecordingSession get() {
    return newInstance();
  }

  public static Factory<RecordingSession> getFactory() {
    return INSTANCE;
  }

  public RecordingSession newInstance() {
    return new RecordingSession();
  }
}
