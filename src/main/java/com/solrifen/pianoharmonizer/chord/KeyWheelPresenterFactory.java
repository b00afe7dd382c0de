/*
 * Builds a new KeyWheelPresenter on every get() call and fills its fields through the supplied
 * MembersInjector before returning it, so this factory never reuses an instance.
 */
package com.solrifen.pianoharmonizer.chord;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class KeyWheelPresenterFactory implements Factory<KeyWheelPresenter> {
  private final MembersInjector<KeyWheelPresenter> membersInjector;

  public KeyWheelPresenterFactory(MembersInjector<KeyWheelPresenter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public KeyWheelPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new KeyWheelPresenter());
  }

  public static Factory<KeyWheelPresenter> create(
      MembersInjector<KeyWheelPresenter> membersInjector) {
    return new KeyWheelPresenterFactory(membersInjector);
  }
}
