/*
 * Dagger factory that creates an AnalyticsLogger with its no-argument constructor and then fills
 * its injected fields through the supplied MembersInjector. Each get call returns a new, fully
 * injected logger.
 */
package com.solrifen.pianoharmonizer.gamestate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AnalyticsLoggerFactory implements Factory<AnalyticsLogger> {
  private final MembersInjector<AnalyticsLogger> analyticsLoggerMembersInjector;

  public AnalyticsLoggerFactory(MembersInjector<AnalyticsLogger> analyticsLoggerMembersInjector) {
    // Checked only when Java assertions are enabled.
    assert analyticsLoggerMembersInjector != null;
    this.analyticsLoggerMembersInjector = analyticsLoggerMembersInjector;
  }

  @Override
  public AnalyticsLogger get() {
    return newInstance();
  }

  public static Factory<AnalyticsLogger> create(MembersInjector<AnalyticsLogger> analyticsLoggerMembersInjector) {
    return new AnalyticsLoggerFactory(analyticsLoggerMembersInjector);
  }

  public AnalyticsLogger newInstance() {
    return MembersInjectors.injectMembers(
        analyticsLoggerMembersInjector, new AnalyticsLogger());
  }
}
