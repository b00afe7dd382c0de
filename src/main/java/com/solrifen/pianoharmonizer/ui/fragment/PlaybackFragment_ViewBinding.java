/*
 * Connects PlaybackFragment to its layout. It finds the four buttons by id, stores three of them
 * in the fragment's fields, and routes each button's clicks to the matching handler through a
 * debouncing listener. unbind undoes all of this once. Calling it a second time raises an
 * IllegalStateException.
 */
package com.solrifen.pianoharmonizer.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrifen.pianoharmonizer.R;

public class PlaybackFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PlaybackFragment target;

  /**
   * These references let unbind detach the click listeners, since the fragment holds no field for
   * save_load_button.
   */
  private View recordButtonView;
  private View stopButtonView;
  private View playButtonView;
  private View saveLoadButtonView;

  public PlaybackFragment_ViewBinding(final PlaybackFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method involved, for the error reported when a
    // required view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.record_button, "field 'recordButton' and method 'onRecordButtonClicked'");
    target.recordButton = view;
    recordButtonView = view;
    // The listener calls back into the fragment captured at construction, not into the target
    // field, so it keeps working until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_button, "field 'stopButton' and method 'onStopButtonClicked'");
    target.stopButton = view;
    stopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStopButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_button, "field 'playButton' and method 'onPlayButtonClicked'");
    target.playButton = view;
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayButtonClicked();
      }
    });
    // Only a click handler is bound here, and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.save_load_button, "method 'onSaveLoadButtonClicked'");
    saveLoadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveLoadButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so any later unbind throws before touching the views
    // that were already set to null.
    PlaybackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordButton = null;
    target.stopButton = null;
    target.playButton = null;

    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
    stopButtonView.setOnClickListener(null);
    stopButtonView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    saveLoadButtonView.setOnClickListener(null);
    saveLoadButtonView = null;
  }
}
