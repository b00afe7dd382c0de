/*
 * Wraps the chord a harmonizing step produced, so Harmonizer can tell it apart from a key change.
 */
package com.solrifen.pianoharmonizer.chord;

import com.solrifen.pianoharmonizer.model.NoteMap;

class ChordResult implements HarmonyResult {
	private final NoteMap chord;
	ChordResult(NoteMap chord) {
		this.chord = chord;
	}
	NoteMap getChord() {
		return chord;
	}
}
