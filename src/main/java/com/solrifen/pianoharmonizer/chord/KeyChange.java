/*
 * Carries a root shift and the mode the key should move to. Harmonizer adds the shift to the
 * current root modulo 12.
 */
package com.solrifen.pianoharmonizer.chord;

import com.solrifen.pianoharmonizer.model.Mode;

class KeyChange implements HarmonyResult {

	private final int shift;
	private final Mode mode;

	KeyChange(int shift, Mode mode) {
		this.shift = shift;
		this.mode = mode;
	}

	int getShift() {
		return shift;
	}

	Mode getMode() {
		return mode;
	}

}
