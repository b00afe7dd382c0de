/*
 * Adapts AppModule.provideApplication to a provider. get throws with the given message instead of
 * returning a null from the module.
 */
package com.solrifen.pianoharmonizer.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProvider implements Factory<Application> {
  private final AppModule module;

  public ApplicationProvider(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component wraps the result in DoubleCheck, so get runs once.
   */
  public static Factory<Application> create(AppModule module) {
    return new ApplicationProvider(module);
  }
}
