/*
 * Dagger members injector that sets AnalyticsLogger's analytics field from a FirebaseAnalytics
 * provider, asking the provider again on each inject call.
 */
package com.solrifen.pianoharmonizer.gamestate;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsLoggerInjector implements MembersInjector<AnalyticsLogger> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public AnalyticsLoggerInjector(Provider<FirebaseAnalytics> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public void inject(AnalyticsLogger instance) {
    // Rejects a null target with an explicit NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }

  @Override
  public void injectMembers(AnalyticsLogger instance) {
    inject(instance);
  }

  public static MembersInjector<AnalyticsLogger> create(
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new AnalyticsLoggerInjector(analyticsProvider);
  }
}
