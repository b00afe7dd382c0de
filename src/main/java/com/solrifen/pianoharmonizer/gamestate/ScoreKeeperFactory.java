/*
 * Dagger factory that constructs a ScoreKeeper with a zero score and then sets its preferences
 * field through the supplied MembersInjector. Each get call returns a new keeper ready to read and
 * write the high score.
 */
package com.solrifen.pianoharmonizer.gamestate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ScoreKeeperFactory implements Factory<ScoreKeeper> {
  private final MembersInjector<ScoreKeeper> scoreKeeperMembersInjector;

  public ScoreKeeperFactory(MembersInjector<ScoreKeeper> scoreKeeperMembersInjector) {
    assert scoreKeeperMembersInjector != null;
    this.scoreKeeperMembersInjector = scoreKeeperMembersInjector;
  }

  @Override
  public ScoreKeeper get() {
    return newInstance();
  }

  public static Factory<ScoreKeeper> create(MembersInjector<ScoreKeeper> scoreKeeperMembersInjector) {
    return new ScoreKeeperFactory(scoreKeeperMembersInjector);
  }

  public ScoreKeeper newInstance() {
    return MembersInjectors.injectMembers(
        scoreKeeperMembersInjector, new ScoreKeeper());
  }
}
