/*
 * Connects the menu layout's two buttons to MenuActivity's click methods. The constructor looks up
 * each required view by id and attaches a debouncing listener that calls the matching method, and
 * unbind detaches both listeners and drops every reference. unbind may run only once; a second
 * call throws.
 */
package com.solrifen.pianoharmonizer.ui.activity.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrifen.pianoharmonizer.R;

public class MenuActivity_ViewBinding implements Unbinder {
  private MenuActivity target;

  private View keyboardButtonView;

  private View arrangementGameButtonView;

  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and this text names the
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.keyboard_button, "method 'onKeyboardButtonClicked'");
    keyboardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKeyboardButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrangement_game_button, "method 'onArrangementGameClicked'");
    arrangementGameButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrangementGameClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    keyboardButtonView.setOnClickListener(null);
    keyboardButtonView = null;
    arrangementGameButtonView.setOnClickListener(null);
    arrangementGameButtonView = null;
  }
}
