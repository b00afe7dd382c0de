/*
 * A multi-touch piano keyboard view. It keeps a PianoKey per note index and lays out the white
 * keys at equal widths, with narrower, shorter black keys straddling the boundaries between them.
 * Black keys are drawn after the white ones and hit-tested before them, because they overlap.
 * Touch events map each pointer id to the key it holds. Presses and releases go through pressKey
 * and releaseKey, which update the key's pressed flag, request a redraw and notify the
 * PianoListener. Labels come from GameSettings when refreshLabels is called.
 */
package com.solrifen.pianoharmonizer.ui.view.piano;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.solrifen.pianoharmonizer.HarmonizerApplication;
import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.gamestate.GameSettings;
import com.solrifen.pianoharmonizer.model.NoteMap;

import java.util.Map;

public class PianoView extends View implements View.OnTouchListener {
    /**
     * Keyed by note index 0 to keyCount-1 with no gaps. The loops read it with get(i) for i below
     * size(), which relies on that dense numbering.
     */
    private final SparseArray<PianoKey> keys = new SparseArray<>();
    /**
     * Maps a pointer id to the key it currently holds. A pointer that is on no key has no entry.
     */
    private final SparseArray<PianoKey> pointerKeys = new SparseArray<>();
    /**
     * Defaults to 24, which is two octaves with 14 white keys.
     */
    private int keyCount = 24;
    private PianoListener listener;

    public PianoView(Context context) {
        this(context, null);
    }

    public PianoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The keys exist after construction, but their labels stay null until refreshLabels runs.
     */
    public PianoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        resetKeys();
        registerTouchListener();
    }

    /**
     * Recomputes the labels for all keys from the current settings. Only the white-key positions
     * in each octave get a name. Black keys, and every key when labels are disabled, get an empty
     * string, which drawKeyLabel skips. For example, index 14 has 14 % 12 = 2, giving "D" or "Re".
     */
    public void refreshLabels() {
        boolean showLabels = getAppSettings().isKeyLabelsEnabled();
        NoteNaming naming = getAppSettings().getNoteNaming();
        for (int i = 0; i < keyCount; i++) {
            String noteLabel = "";
            int noteBase = i % 12;
            if (showLabels) {
                switch (noteBase) {
                    case 0:
                        noteLabel = (naming == NoteNaming.C_D_E) ? "C" : "Do";
                        break;
                    case 2:
                        noteLabel = (naming == NoteNaming.C_D_E) ? "D" : "Re";
                        break;
                    case 4:
                        noteLabel = (naming == NoteNaming.C_D_E) ? "E" : "Mi";
                        break;
                    case 5:
                        noteLabel = (naming == NoteNaming.C_D_E) ? "F" : "Fa";
                        break;
                    case 7:
                        noteLabel = (naming == NoteNaming.C_D_E) ? "G" : "Sol";
                        break;
                    case 9:
                        noteLabel = (naming == NoteNaming.C_D_E) ? "A" : "La";
                        break;
                    case 11:
                        noteLabel = (naming == NoteNaming.C_D_E) ? "B" : "Si";
                        break;
                }
            }
            setKeyLabel(i, noteLabel);
        }
        invalidate();
    }

    public void setKeyLabel(int noteValue, String label) {
        PianoKey key = keys.get(noteValue);
        if (key != null) {
            key.setLabel(label);
        }
    }

    public void setKeyHighlighted(int noteValue, boolean highlighted) {
        PianoKey key = keys.get(noteValue);
        if (key != null) {
            key.setHighlighted(highlighted);
        }
    }

    /**
     * The map's values, not its keys, are taken as note indices. Indices outside the keyboard are
     * ignored by setKeyHighlighted.
     */
    public void highlightNotes(NoteMap notes, boolean visible) {
        Map<Integer, Integer> keypresses = notes.getNotes();
        for (Map.Entry<Integer, Integer> notePress : keypresses.entrySet()) {
            setKeyHighlighted(notePress.getValue(), visible);
        }
    }

    public void setKeyPressed(int noteValue, boolean down) {
        PianoKey key = keys.get(noteValue);
        if (key != null) {
            key.setPressed(down);
        }
    }

    public int getKeyCount() {
        return keyCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //Draw white keys first, so black keys can draw ontop
        for (int i = 0; i < keys.size(); i++) {
            PianoKey key = keys.get(i);
            if (key.isWhite()) {
                drawKey(key, canvas);
            }
        }
        for (int i = 0; i < keys.size(); i++) {
            PianoKey key = keys.get(i);
            if (!key.isWhite()) {
                drawKey(key, canvas);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    onPointerDown(event);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    onPointerUp(event);
                    // the remaining pointers are then re-checked like on a move
                case MotionEvent.ACTION_MOVE:
                    // After an up event, the lifted pointer has already lost its entry in
                    // pointerKeys, so onPointerMove skips it. Only the remaining pointers are
                    // re-checked.
                    updatePointers(event);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // The gesture was taken away: every held key is let go.
                    while (pointerKeys.size() > 0) {
                        releaseKey(pointerKeys.valueAt(0), pointerKeys.keyAt(0));
                    }
                    break;
            }
        }
        catch (Exception ex) {
            //ignore
        }
        // True is returned even for events nothing handled, so the view keeps receiving the rest
        // of the gesture.
        return true;
    }

    /**
     * Rebuilding the keys drops every pressed and highlighted flag, and also the labels.
     * refreshLabels then puts the labels back and redraws.
     */
    public void setKeyCount(int keys) {
        keyCount = keys;
        resetKeys();
        refreshLabels();
    }

    public void setPianoListener(PianoListener listener) {
        this.listener = listener;
    }

    private int blackKeyWidth(int whiteKeyWidth) {
        // For example, a 100 px white key gives an 85 px black key.
        return (int) (whiteKeyWidth * 0.85);
    }

    /**
     * Adds one white width for each white note below this key. A black key is then moved left by
     * half its own width so that it straddles the white-key boundary. With 100 px white keys, note
     * 2 (D) starts at 100, while note 1 starts at 100 - 42 = 58.
     */
    private int keyX(PianoKey key, int whiteKeyWidth) {
        int x = 0;
        for (int i = 0; i < key.getNote(); i++) {
            if (PianoNotes.isWhiteNote(i)) {
                x += whiteKeyWidth;
            }
        }

        if (!key.isWhite()) {
            x -= blackKeyWidth(whiteKeyWidth) / 2;
        }
        return x;
    }

    /**
     * A new drawable is fetched on each draw. Its state list uses positive attributes for pressed
     * or highlighted, and negated attributes for the opposite, so the drawable picks the matching
     * look.
     */
    private Drawable keyDrawable(PianoKey key) {
        Drawable d;
        if (key.isWhite()) {
            d = getResources().getDrawable(R.drawable.white_key_drawable);
        }
        else {
            d = getResources().getDrawable(R.drawable.black_key_drawable);
        }
        d.setState(new int[]{
                key.isPressed() ? android.R.attr.state_pressed : -android.R.attr.state_pressed,
                key.isHighlighted() ? R.attr.state_highlighted : -R.attr.state_highlighted});
        return d;
    }

    private void drawKey(PianoKey key, Canvas canvas) {
        Drawable keyDrawable = keyDrawable(key);
        // The view width is split evenly among the white keys with integer division. For example,
        // 1400 px and 14 white keys give 100 px each, and any remainder is left blank on the
        // right.
        int keyXWidth = getWidth() / getKeyWhiteCount();
        int keyXStart = keyX(key, keyXWidth);
        int keyHeight = keyHeight(key);
        int keyWidth = key.isWhite() ? keyXWidth : blackKeyWidth(keyXWidth);
        keyDrawable.setBounds(keyXStart, 0, keyXStart + keyWidth, keyHeight);
        keyDrawable.draw(canvas);
        drawKeyLabel(canvas, key, keyXStart, keyXStart + keyWidth, keyHeight);
    }

    private void drawKeyLabel(Canvas canvas, PianoKey key, int keyStart, int keyEnd, int keyHeight) {
        String label = key.getLabel();
        if (label != null && !label.isEmpty()) {
            Paint textPaint = new Paint();
            if (key.isHighlighted()) {
                textPaint.setColor(Color.WHITE);
            }
            else {
                textPaint.setColor(Color.BLACK);
            }

            int fontSize;
            // Larger keyboards get smaller text. Fewer than 40 keys gives 70, 40 to 49 keys gives
            // 55, and 50 or more gives 50.
            if (keyCount < 40) {
                fontSize = 70;
            }
            else if (keyCount < 50) {
                fontSize = 55;
            }
            else {
                fontSize = 50;
            }

            textPaint.setTextSize(fontSize);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

            float textWidth = textPaint.measureText(label);

            // Centres the text horizontally between the key's edges.
            float textX = (keyEnd + keyStart - textWidth) / 2f;
            // Integer arithmetic is used here. A white key with a height of 402 puts the baseline
            // at 301, and black keys use two thirds of their shorter height.
            float textY = key.isWhite() ? keyHeight * 3 / 4 : keyHeight * 2 / 3;
            canvas.drawText(label, textX, textY, textPaint);
        }
    }

    private boolean isKeyHit(int pointerX, int pointerY, PianoKey key) {
        int keyXWidth = getWidth() / getKeyWhiteCount();
        int startX = keyX(key, keyXWidth);
        int height = keyHeight(key);
        int endX = startX + (key.isWhite() ? keyXWidth : blackKeyWidth(keyXWidth));
        // The comparisons are strict, so a touch exactly on a key's edge or on the view's top row
        // hits nothing.
        return (pointerX > startX && pointerX < endX && pointerY > 0 && pointerY < height);
    }

    private int keyHeight(PianoKey key) {
        // Black keys are 61% of the view height, truncated to an int.
        return (int) (key.isWhite() ? getHeight() : (getHeight() * 0.61));
    }

    private void resetKeys() {
        keys.clear();
        for (int i = 0; i < keyCount; i++) {
            keys.put(i, new PianoKey(i));
        }
    }

    /**
     * Black keys are tested first, because they lie on top of white keys. A touch in an overlap
     * area therefore plays the black key. A pointer that lands on no key is given no entry and is
     * ignored by later moves.
     */
    private void onPointerDown(MotionEvent event) {
        int pointerIndex = event.getActionIndex();
        int pointerId = event.getPointerId(pointerIndex);
        int pointerX = (int) event.getX(pointerIndex);
        int pointerY = (int) event.getY(pointerIndex);
        // Check black keys first
        for (int i = 0; i < keys.size(); i++) {
            PianoKey key = keys.get(i);
            if (!key.isWhite()) {
                if (isKeyHit(pointerX, pointerY, key)) {
                    pressKey(key, pointerId);
                    return;
                }
            }
        }
        for (int i = 0; i < keys.size(); i++) {
            PianoKey key = keys.get(i);
            if (key.isWhite()) {
                if (isKeyHit(pointerX, pointerY, key)) {
                    pressKey(key, pointerId);
                    return;
                }
            }
        }
    }

    /**
     * Only pointers already holding a key are followed. Sliding into a new key presses it, and
     * pressKey releases the old one. Sliding off every key keeps the last key held until the
     * pointer goes up.
     */
    private void onPointerMove(MotionEvent event, int pointerIndex) {
        int pointerId = event.getPointerId(pointerIndex);
        PianoKey currentKey = pointerKeys.get(pointerId);
        if (currentKey != null) {
            int pointerX = (int) event.getX(pointerIndex);
            int pointerY = (int) event.getY(pointerIndex);
            // Check black keys first
            for (int i = 0; i < keys.size(); i++) {
                PianoKey key = keys.get(i);
                if (!key.isWhite()) {
                    if (isKeyHit(pointerX, pointerY, key)) {
                        pressKey(key, pointerId);
                        return;
                    }
                }
            }
            for (int i = 0; i < keys.size(); i++) {
                PianoKey key = keys.get(i);
                if (key.isWhite()) {
                    if (isKeyHit(pointerX, pointerY, key)) {
                        pressKey(key, pointerId);
                        return;
                    }
                }
            }
        }
    }

    private void onPointerUp(MotionEvent event) {
        int pointerIndex = event.getActionIndex();
        int pointerId = event.getPointerId(pointerIndex);
        PianoKey currentKey = pointerKeys.get(pointerId);
        if (currentKey != null) {
            releaseKey(currentKey, pointerId);
        }
    }

    /**
     * If this pointer held a different key, that key is released first, so each pointer holds at
     * most one key.
     */
    private void pressKey(PianoKey key, int pointerId) {
        PianoKey currentKey = pointerKeys.get(pointerId);
        if (currentKey != null) {
            if (currentKey.getNote() != key.getNote()) {
                releaseKey(currentKey, pointerId);
            }
        }
        pointerKeys.put(pointerId, key);
        invalidate();

        // A key that is already pressed, for example by another pointer, gets no second onKeyDown.
        // The pointer is still mapped to it.
        if (!key.isPressed()) {
            key.setPressed(true);
            if (listener != null) {
                listener.onKeyDown(key.getNote());
            }
        }
    }

    private void registerTouchListener() {
        setOnTouchListener(this);
    }

    private void updatePointers(MotionEvent event) {
        for (int i = 0; i < event.getPointerCount(); i++) {
            onPointerMove(event, i);
        }
    }

    /**
     * Always clears the pressed flag and sends onKeyUp, even if another pointer is also mapped to
     * the same key.
     */
    private void releaseKey(PianoKey key, int pointerId) {
        pointerKeys.remove(pointerId);
        invalidate();
        key.setPressed(false);
        if (listener != null) {
            listener.onKeyUp(key.getNote());
        }
    }

    /**
     * The application context must be a HarmonizerApplication. The settings are read fresh on each
     * call.
     */
    private GameSettings getAppSettings() {
        return ((HarmonizerApplication) getContext().getApplicationContext()).getComponent().getGameSettings();
    }

    /**
     * Counted from the current keys on every draw and hit test. For the default 24 keys this gives
     * 14.
     */
    private int getKeyWhiteCount() {
        int whiteKeys = 0;
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).isWhite()) {
                whiteKeys++;
            }
        }
        return whiteKeys;
    }
}
