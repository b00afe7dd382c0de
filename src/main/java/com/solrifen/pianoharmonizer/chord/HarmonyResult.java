/*
 * Marker type for what the harmony rules return: a chord or a key change.
 */
package com.solrifen.pianoharmonizer.chord;

interface HarmonyResult {
	
}
