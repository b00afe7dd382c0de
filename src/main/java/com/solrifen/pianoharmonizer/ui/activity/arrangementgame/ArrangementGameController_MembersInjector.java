/*
 * Fills ArrangementGameController's three injected fields from Dagger providers. create forwards
 * to the constructor, and injectMembers rejects a null controller, then assigns one get result per
 * field in declaration order.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import com.solrifen.pianoharmonizer.gamestate.AnalyticsLogger;
import com.solrifen.pianoharmonizer.gamestate.ScoreKeeper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrangementGameController_MembersInjector implements MembersInjector<ArrangementGameController> {
  private final Provider<MelodyGenerator> gameModelProvider;

  private final Provider<ScoreKeeper> scoreTrackerProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public ArrangementGameController_MembersInjector(
      Provider<MelodyGenerator> gameModelProvider,
      Provider<ScoreKeeper> scoreTrackerProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {  
    // These assertions run only when Java assertions are enabled; without them a null provider is
    // stored and throws at the first injection.
    assert gameModelProvider != null;
    this.gameModelProvider = gameModelProvider;
    assert scoreTrackerProvider != null;
    this.scoreTrackerProvider = scoreTrackerProvider;
    assert analyticsLoggerProvider != null;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<ArrangementGameController> create(
      Provider<MelodyGenerator> gameModelProvider, Provider<ScoreKeeper> scoreTrackerProvider, Provider<AnalyticsLogger> analyticsLoggerProvider) {  
      return new ArrangementGameController_MembersInjector(gameModelProvider, scoreTrackerProvider, analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(ArrangementGameController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the controller's fields are package-private and this class
    // shares their package.
    instance.gameModel = gameModelProvider.get();
    instance.scoreTracker = scoreTrackerProvider.get();
    instance.analyticsLogger = analyticsLoggerProvider.get();
  }
}
