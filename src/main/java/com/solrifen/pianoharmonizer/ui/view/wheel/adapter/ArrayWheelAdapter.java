/*
 * Wraps an array for the wheel, which asks it for the item count and for a view per visible index;
 * each call inflates a new TextView from the item layout and shows String.valueOf of that element.
 */
package com.solrifen.pianoharmonizer.ui.view.wheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives the wheel its items, each a TextView laid out from the item resource.
 */
public class ArrayWheelAdapter<T> {
    private final Context context;
    private final T[] items;
    /**
     * Must be set before the adapter is handed to WheelView.setViewAdapter, because that call
     * shows items at once and getItem inflates this id.
     */
    private int itemResource;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public int getItemsCount() {
        return items.length;
    }

    public View getItem(int index, ViewGroup parent) {
        // The view is not attached here, since the wheel adds it itself; the layout's root must be
        // a TextView or the cast fails.
        TextView view = (TextView) LayoutInflater.from(context).inflate(itemResource, parent, false);
        view.setText(String.valueOf(items[index]));
        return view;
    }
}
