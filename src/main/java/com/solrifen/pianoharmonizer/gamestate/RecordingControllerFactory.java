/*
 * Dagger factory that constructs a RecordingController and then fills its scheduler, session and
 * preferences fields through the supplied MembersInjector. Each get call returns a new controller
 * starting in the idle state.
 */
package com.solrifen.pianoharmonizer.gamestate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecordingControllerFactory implements Factory<RecordingController> {
  private final MembersInjector<RecordingController> recordingControllerMembersInjector;

  public RecordingControllerFactory(
      MembersInjector<RecordingController> recordingControllerMembersInjector) {
    assert recordingControllerMembersInjector != null;
    this.recordingControllerMembersInjector = recordingControllerMembersInjector;
  }

  @Override
  public RecordingController get() {
    return newInstance();
  }

  public static Factory<RecordingController> create(
      MembersInjector<RecordingController> recordingControllerMembersInjector) {
    return new RecordingControllerFactory(recordingControllerMembersInjector);
  }

  public RecordingController newInstance() {
    // The controller is usable only after this injection, because its constructor sets none of the
    // injected fields.
    return MembersInjectors.injectMembers(
        recordingControllerMembersInjector, new RecordingController());
  }
}
