package com.solrifen.pianoharmonizer.ui.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.solrifen.pianoharmonizer.ui.view.wheel.adapter.ArrayWheelAdapter;

/**
 * A horizontal wheel showing the current item in the middle and its neighbours to each side.
 * Dragging turns it one item per item width; a cyclic wheel wraps around its ends.
 */
public class WheelView extends LinearLayout {
    /**
     * The middle item and two items on each side. The touch step is the width divided by this
     * count.
     */
    private static final int VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter<?> adapter;
    private OnWheelChangedListener changingListener;
    private boolean cyclic;
    private int currentItem;
    private float lastX;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        showItems();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        showItems();
    }

    public void setChangingListener(OnWheelChangedListener changingListener) {
        this.changingListener = changingListener;
    }

    /**
     * Out of range indices wrap on a cyclic wheel and are ignored otherwise. The wheel moves at
     * once, animated or not.
     */
    public void setCurrentItem(int index, boolean animated) {
        // Without an adapter the count is 0, so every index is ignored.
        int count = adapter == null ? 0 : adapter.getItemsCount();
        index = wrapped(index, count);
        // Setting the same index again neither redraws nor notifies.
        if (index < 0 || index >= count || index == currentItem) {
            return;
        }
        int oldItem = currentItem;
        currentItem = index;
        // Redrawn before the listener runs, so the listener already sees the new middle item.
        showItems();
        if (changingListener != null) {
            changingListener.onChanged(this, oldItem, currentItem);
        }
    }

    /** On a cyclic wheel any index wraps into 0..count-1; otherwise it stays as it is. */
    private int wrapped(int index, int count) {
        // With 24 items, -1 becomes 23 and 25 becomes 1.
        return cyclic && count > 0 ? ((index % count) + count) % count : index;
    }

    private void showItems() {
        // All item views are rebuilt on every change.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemsCount();
        // Offsets -2..2 around the current item.
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = wrapped(currentItem + offset, count);
            View item;
            if (index >= 0 && index < count) {
                item = adapter.getItem(index, this);
                // The middle item is fully opaque and its neighbours are at half alpha.
                item.setAlpha(offset == 0 ? 1f : 0.5f);
            } else {
                // A blank view with weight 1 fills a slot past a non-cyclic end, so the middle
                // item stays in the middle.
                item = new View(getContext());
                item.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            addView(item);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled wheel does not take the gesture.
        if (!isEnabled()) {
            return false;
        }
        // One item's width. Below 5 px it is 0, and the step > 0 guards make moves do nothing
        // instead of looping forever.
        int step = getWidth() / VISIBLE_ITEMS;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging to the right brings the items on the left to the middle.
                while (step > 0 && event.getX() - lastX >= step) {
                    // lastX moves by whole steps, so a partial drag carries over to the next move.
                    lastX += step;
                    setCurrentItem(currentItem - 1, false);
                }
                while (step > 0 && lastX - event.getX() >= step) {
                    lastX -= step;
                    setCurrentItem(currentItem + 1, false);
                }
                break;
        }
        // Returning true after ACTION_DOWN keeps the rest of the gesture coming here.
        return true;
    }
}
