package com.solrifen.pianoharmonizer.ui.view.wheel;

/**
 * Told of every change of the wheel's current item.
 */
public interface OnWheelChangedListener {
    /**
     * Called after the item has changed and been redrawn. It is never called when the index stays
     * the same.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
