/*
 * Dagger factory for MidiPlayer: one shared factory object is handed out, but every get() builds a
 * new player, so any single-instance scoping must happen outside this class.
 */
package com.solrifen.pianoharmonizer.midi;

import dagger.internal.Factory;

public final class MidiPlayerFactory implements Factory<MidiPlayer> {
    private static final MidiPlayerFactory INSTANCE = new MidiPlayerFactory();

    public static Factory<MidiPlayer> create() {
        return INSTANCE;
    }

    public MidiPlayer newInstance() {
        return new MidiPlayer();
    }

    @Override
    public MidiPlayer get() {
        return newInstance();
    }
}
