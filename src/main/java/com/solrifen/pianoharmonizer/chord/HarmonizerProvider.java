/*
 * Creates a new Harmonizer on each get and fills its members through the injector. The component
 * wraps this provider in DoubleCheck, so the app sees one instance.
 */
package com.solrifen.pianoharmonizer.chord;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HarmonizerProvider implements Factory<Harmonizer> {
  private final MembersInjector<Harmonizer> membersInjector;

  public HarmonizerProvider(MembersInjector<Harmonizer> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Harmonizer get() {
    // Uses the no-argument constructor, so the key starts as root 0 major.
    return MembersInjectors.injectMembers(membersInjector, new Harmonizer());
  }

  public static Factory<Harmonizer> create(MembersInjector<Harmonizer> membersInjector) {
    return new HarmonizerProvider(membersInjector);
  }
}
