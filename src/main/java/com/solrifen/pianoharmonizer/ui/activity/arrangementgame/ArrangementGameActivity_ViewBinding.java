/*
 * Connects ArrangementGameActivity's layout to its fields. The constructor looks up the piano, key
 * wheel, life and score views by id, assigns them, and routes clicks on the main menu button to
 * onMainMenuButtonClicked. unbind undoes all of this.
 */
package com.solrifen.pianoharmonizer.ui.activity.arrangementgame;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.ui.view.GameLifeView;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;
import com.solrifen.pianoharmonizer.ui.view.wheel.WheelView;

public class ArrangementGameActivity_ViewBinding implements Unbinder {
  private ArrangementGameActivity target;

  private View mainMenuButton;

  public ArrangementGameActivity_ViewBinding(ArrangementGameActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here instead of
    // leaving a null field.
    target.piano = Utils.findRequiredViewAsType(source, R.id.piano, "field 'piano'", PianoView.class);
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
    target.gameLifeView = Utils.findRequiredViewAsType(source, R.id.game_life_view, "field 'gameLifeView'", GameLifeView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score_view, "field 'scoreView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.main_menu_button, "method 'onMainMenuButtonClicked'");
    mainMenuButton = view;
    // Butter Knife's debouncing listener keeps rapid repeated taps from calling
    // onMainMenuButtonClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMainMenuButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArrangementGameActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.piano = null;
    target.wheelView = null;
    target.gameLifeView = null;
    target.scoreView = null;

    mainMenuButton.setOnClickListener(null);
    mainMenuButton = null;
  }
}
