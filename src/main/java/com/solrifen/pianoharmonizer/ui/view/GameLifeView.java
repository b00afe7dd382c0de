/*
 * Shows the remaining lives as three note icons from game_life_layout. A note is tinted red while
 * it still stands for a life and white once that life is gone, and the tint is reapplied after
 * every change to the count.
 */
package com.solrifen.pianoharmonizer.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrifen.pianoharmonizer.R;

public class GameLifeView extends LinearLayout {
    /**
     * Starts at 3, with all notes red. Neither loseLife nor setValue bounds it, so values above 3
     * keep all notes red, and 0 or below turns them all white.
     */
    private int remainingLives = 3;

    /**
     * The layout is inflated into this view itself. It must contain ImageViews with the ids
     * first_note, second_note and third_note.
     */
    public GameLifeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.game_life_layout, this);
    }

    /**
     * SRC_IN keeps each icon's shape and replaces its colours with the given colour resource.
     */
    private void setNoteColor(int noteId, int colorId) {
        ((ImageView) findViewById(noteId)).setColorFilter(ContextCompat.getColor(getContext(), colorId),
                PorterDuff.Mode.SRC_IN);
    }

    /**
     * The n-th note (1-based) is red when remainingLives is at least n. For example, 2 lives gives
     * red, red, white.
     */
    private void updateNotes() {
        setNoteColor(R.id.first_note, remainingLives > 0 ? android.R.color.holo_red_light : android.R.color.white);
        setNoteColor(R.id.second_note, remainingLives > 1 ? android.R.color.holo_red_light : android.R.color.white);
        setNoteColor(R.id.third_note, remainingLives > 2 ? android.R.color.holo_red_light : android.R.color.white);
    }

    public void loseLife() {
        remainingLives--;
        updateNotes();
    }

    public int getValue() {
        return remainingLives;
    }

    public void setValue(int newValue) {
        remainingLives = newValue;
        updateNotes();
    }
}
