/*
 * Connects PianoActivity to its layout. The constructor looks up each view by id, stores the views
 * the activity keeps as fields, and attaches click or checked-change listeners that call the
 * activity's handler methods. It also keeps its own reference to every view it gave a listener, so
 * that unbind can detach them all. Unbinding works only once. After it, the activity's view fields
 * are null and none of these views can call a handler.
 */
package com.solrifen.pianoharmonizer.ui.activity.piano;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;
import com.solrifen.pianoharmonizer.ui.view.wheel.WheelView;

public class PianoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings were already cleared.
   */
  private PianoActivity target;

  /**
   * Each view* field holds a view that carries a listener from this binding, and is kept only so
   * that unbind can remove that listener.
   */
  private View viewCdeButton;

  private View viewDoReMiButton;

  private View viewDrawKeyLabelsSwitch;

  private View viewHighlightChordsSwitch;

  private View viewAutoModulationSwitch;

  private View viewHarmonizerSwitch;

  private View viewAbout;

  private View viewLessKeysButton;

  private View viewMoreKeysButton;

  private View viewHelpButton;

  private View viewMainMenuButton;

  public PianoActivity_ViewBinding(final PianoActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: the Utils helpers throw if the id is absent or the view has the
    // wrong type, and the quoted text names the field or method in that error.
    target.piano = Utils.findRequiredViewAsType(source, R.id.piano, "field 'piano'", PianoView.class);
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
    target.keyCountTextView = Utils.findRequiredViewAsType(source, R.id.keys_count, "field 'keyCountTextView'", TextView.class);
    // The naming buttons are both stored on the activity and given listeners, because
    // setNoteNaming toggles their selected state.
    view = Utils.findRequiredView(source, R.id.c_d_e_button, "field 'cdeButton' and method 'onCDEButtonClicked'");
    target.cdeButton = view;
    viewCdeButton = view;
    // DebouncingOnClickListener drops a rapid repeat click, so the handler does not run twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCDEButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.do_re_mi_button, "field 'doReMiButton' and method 'onDoReMiButtonClicked'");
    target.doReMiButton = view;
    viewDoReMiButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoReMiButtonClicked();
      }
    });
    // This switch is not stored on the activity; it only gets a listener. The cast needs the view
    // to be a CompoundButton, such as a Switch.
    view = Utils.findRequiredView(source, R.id.draw_key_labels_switch, "method 'onDrawKeyLabelsCheckedChanged' and method 'onShowKeyLabelsSwitchCheckedChanged'");
    viewDrawKeyLabelsSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Both handlers run on each change, in this order, so refreshLabels runs after the first
        // handler has already written the key-label setting.
        target.onDrawKeyLabelsCheckedChanged(checked);
        target.onShowKeyLabelsSwitchCheckedChanged(checked);
      }
    });
    // CompoundButton calls this listener on any change of its checked state, including a change
    // made in code with setChecked, not only on user taps.
    view = Utils.findRequiredView(source, R.id.highlight_chords_switch, "method 'onHighlightChordSwitchCheckedChanged'");
    viewHighlightChordsSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onHighlightChordSwitchCheckedChanged(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_modulation_switch, "method 'onAutoModulationSwitchCheckedChanged'");
    viewAutoModulationSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onAutoModulationSwitchCheckedChanged(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.harmonizer_switch, "method 'onHarmonizerEnabledSwitchCheckedChanged'");
    viewHarmonizerSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onHarmonizerEnabledSwitchCheckedChanged(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onAboutClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAboutClicked();
      }
    });
    // These buttons only forward the click; the activity applies the 12..54 key-count limit.
    view = Utils.findRequiredView(source, R.id.less_keys_button, "method 'onLessKeysButtonClicked'");
    viewLessKeysButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLessKeysButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_keys_button, "method 'onMoreKeysButtonClicked'");
    viewMoreKeysButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreKeysButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_button, "method 'onHelpButtonClicked'");
    viewHelpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_menu_button, "method 'onMainMenuButtonClicked'");
    viewMainMenuButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMainMenuButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PianoActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's view fields are cleared; its injected fields are left as they are.
    target.piano = null;
    target.wheelView = null;
    target.keyCountTextView = null;
    target.cdeButton = null;
    target.doReMiButton = null;

    // Listeners are detached because the anonymous listener classes capture target, so removing
    // them stops the views from holding on to the activity.
    viewCdeButton.setOnClickListener(null);
    viewCdeButton = null;
    viewDoReMiButton.setOnClickListener(null);
    viewDoReMiButton = null;
    ((CompoundButton) viewDrawKeyLabelsSwitch).setOnCheckedChangeListener(null);
    viewDrawKeyLabelsSwitch = null;
    ((CompoundButton) viewHighlightChordsSwitch).setOnCheckedChangeListener(null);
    viewHighlightChordsSwitch = null;
    ((CompoundButton) viewAutoModulationSwitch).setOnCheckedChangeListener(null);
    viewAutoModulationSwitch = null;
    ((CompoundButton) viewHarmonizerSwitch).setOnCheckedChangeListener(null);
    viewHarmonizerSwitch = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewLessKeysButton.setOnClickListener(null);
    viewLessKeysButton = null;
    viewMoreKeysButton.setOnClickListener(null);
    viewMoreKeysButton = null;
    viewHelpButton.setOnClickListener(null);
    viewHelpButton = null;
    viewMainMenuButton.setOnClickListener(null);
    viewMainMenuButton = null;
  }
}
