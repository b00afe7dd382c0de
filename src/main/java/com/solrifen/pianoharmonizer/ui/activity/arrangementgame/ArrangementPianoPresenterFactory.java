/*
 * Supplies presenter instances to the Dagger graph. get builds a presenter with its empty
 * constructor and hands it to the members injector, which fills the injected fields before the
 * instance is returned. The static create method wraps a given injector in a new factory.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ArrangementPianoPresenterFactory implements Factory<ArrangementPianoPresenter> {
  private final MembersInjector<ArrangementPianoPresenter> arrangementPianoPresenterMembersInjector;

  public ArrangementPianoPresenterFactory(MembersInjector<ArrangementPianoPresenter> arrangementPianoPresenterMembersInjector) {  
    // A null injector is rejected only when assertions are enabled.
    assert arrangementPianoPresenterMembersInjector != null;
    this.arrangementPianoPresenterMembersInjector = arrangementPianoPresenterMembersInjector;
  }

  @Override
  public ArrangementPianoPresenter get() {  
    // Fields are injected after construction, so the constructor must not touch noteCounter or
    // midiPlayer.
    return MembersInjectors.injectMembers(
        arrangementPianoPresenterMembersInjector, new ArrangementPianoPresenter());  
  }

  public static Factory<ArrangementPianoPresenter> create(MembersInjector<ArrangementPianoPresenter> arrangementPianoPresenterMembersInjector) {  
    return new ArrangementPianoPresenterFactory(arrangementPianoPresenterMembersInjector);
  }
}
