/*
 * Adapts AppModule.provideAnalytics to a provider. A null from the module, as happens before
 * HarmonizerApplication assigns its analytics, throws instead of being returned.
 */
package com.solrifen.pianoharmonizer.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAnalyticsProvider implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  public FirebaseAnalyticsProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return Preconditions.checkNotNull(
        module.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component wraps this in DoubleCheck, so the first non-null result is reused.
   */
  public static Factory<FirebaseAnalytics> create(AppModule module) {
    return new FirebaseAnalyticsProvider(module);
  }
}
