/*
 * Builds ArrangementGameController objects for Dagger: each get call constructs a new controller
 * and runs the members injector on it, so gameModel, scoreTracker and analyticsLogger are filled
 * before it is returned.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ArrangementGameController_Factory implements Factory<ArrangementGameController> {
  private final MembersInjector<ArrangementGameController> membersInjector;

  public ArrangementGameController_Factory(MembersInjector<ArrangementGameController> membersInjector) {  
    // This null check runs only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ArrangementGameController get() {  
    return MembersInjectors.injectMembers(membersInjector, new ArrangementGameController());
  }

  public static Factory<ArrangementGameController> create(MembersInjector<ArrangementGameController> membersInjector) {  
    return new ArrangementGameController_Factory(membersInjector);
  }
}
