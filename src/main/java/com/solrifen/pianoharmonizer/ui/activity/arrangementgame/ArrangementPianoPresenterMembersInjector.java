/*
 * Fills an existing presenter's injected fields from two providers. injectMembers calls each
 * provider's get once per call and assigns noteCounter and then midiPlayer, so every injection
 * takes whatever the providers return at that moment.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import com.solrifen.pianoharmonizer.gamestate.NoteCounter;
import com.solrifen.pianoharmonizer.midi.MidiPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the noteCounter and midiPlayer fields directly, so they must stay non-private and assignable.
 */
public final class ArrangementPianoPresenterMembersInjector implements MembersInjector<ArrangementPianoPresenter> {
  private final Provider<NoteCounter> noteCounterProvider;

  private final Provider<MidiPlayer> midiPlayerProvider;

  public ArrangementPianoPresenterMembersInjector(Provider<NoteCounter> noteCounterProvider, Provider<MidiPlayer> midiPlayerProvider) {  
    // These asserts check the providers only when assertions are enabled; otherwise a null
    // provider fails later in injectMembers.
    assert noteCounterProvider != null;
    this.noteCounterProvider = noteCounterProvider;
    assert midiPlayerProvider != null;
    this.midiPlayerProvider = midiPlayerProvider;
  }

  @Override
  public void injectMembers(ArrangementPianoPresenter instance) {  
    // A null target fails at once with a clear message rather than on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.noteCounter = noteCounterProvider.get();
    instance.midiPlayer = midiPlayerProvider.get();
  }

  public static MembersInjector<ArrangementPianoPresenter> create(Provider<NoteCounter> noteCounterProvider, Provider<MidiPlayer> midiPlayerProvider) {  
      return new ArrangementPianoPresenterMembersInjector(noteCounterProvider, midiPlayerProvider);
  }
}
