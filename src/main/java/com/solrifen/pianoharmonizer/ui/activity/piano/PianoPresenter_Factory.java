/*
 * Supplies PianoPresenter instances. Each get builds a new presenter with the no-argument
 * constructor, runs the members injector on it to fill its @Inject fields, and returns it; the
 * views still have to be set afterwards.
 */
package com.solrifen.pianoharmonizer.ui.activity.piano;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PianoPresenter_Factory implements Factory<PianoPresenter> {
  private final MembersInjector<PianoPresenter> membersInjector;

  public PianoPresenter_Factory(MembersInjector<PianoPresenter> membersInjector) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PianoPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new PianoPresenter());
  }

  public static Factory<PianoPresenter> create(MembersInjector<PianoPresenter> membersInjector) {
    return new PianoPresenter_Factory(membersInjector);
  }
}
