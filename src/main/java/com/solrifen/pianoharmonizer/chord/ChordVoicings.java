/*
 * Builds three-note chords below a melody note as NoteMaps keyed 4, 3 and 2, and shifts lists of
 * note numbers by a fixed amount.
 */
package com.solrifen.pianoharmonizer.chord;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.solrifen.pianoharmonizer.model.NoteMap;

class ChordVoicings {
	/**
	 * A dominant seventh chord's third, seventh and root, the third an octave below the given note.
	 */
	static NoteMap buildDominantSeventh(int melodyNote) {
		LinkedHashMap<Integer,Integer> notes = new LinkedHashMap<>();
		// For melody 60 this yields {4:48, 3:54, 2:56}, and the LinkedHashMap keeps that insertion
		// order.
		int root = melodyNote - 12;
		notes.put(4, root);
		notes.put(3, root + 6);
		notes.put(2, root + 6 + 2);
		return new NoteMap(notes);
	}

	static NoteMap buildMinorTriad(int melodyNote) {
		LinkedHashMap<Integer,Integer> notes = new LinkedHashMap<>();
		// For melody 60 this yields {4:48, 3:51, 2:55}.
		int root = melodyNote - 12;
		notes.put(4, root);
		notes.put(3, root + 3);
		notes.put(2, root + 3 + 4);
		return new NoteMap(notes);
	}

	static NoteMap buildMajorTriad(int melodyNote) {
		LinkedHashMap<Integer,Integer> notes = new LinkedHashMap<>();
		int root = melodyNote - 12;
		notes.put(4, root);
		notes.put(3, root + 4);
		notes.put(2, root + 4 + 3);
		return new NoteMap(notes);
	}

	/**
	 * Transposes the Integers to the indicated key.
	 */
	static List<Integer> transposeNotes(List<Integer> notes, int shift) {
		// Returns a new list and leaves the input unchanged; for example, [67, 71] with shift -7
		// gives [60, 64].
		List<Integer> result = new ArrayList<>();
		for (Integer i : notes)
			result.add(i + shift);
		return result;
	}
}
