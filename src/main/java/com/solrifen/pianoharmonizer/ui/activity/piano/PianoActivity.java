/*
 * Runs the playable piano screen. Its fields are filled by injection, and then the piano view, key
 * wheel and key-count label are set up. Key events from the piano are handed to PianoPresenter,
 * which does the playing and the chord work. Drawer controls write their choices into
 * GameSettings, and some of them also refresh the piano labels or rebuild the wheel. Audio follows
 * the lifecycle, starting in onResume and stopping in onPause. The presenter must receive both
 * views before the piano is given it as listener.
 */
package com.solrifen.pianoharmonizer.ui.activity.piano;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.solrifen.pianoharmonizer.HarmonizerApplication;
import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.midi.MidiPlayer;
import com.solrifen.pianoharmonizer.chord.Harmonizer;
import com.solrifen.pianoharmonizer.chord.KeyWheelPresenter;
import com.solrifen.pianoharmonizer.gamestate.GameSettings;
import com.solrifen.pianoharmonizer.gamestate.TutorialHelper;
import com.solrifen.pianoharmonizer.model.Key;
import com.solrifen.pianoharmonizer.model.Mode;
import com.solrifen.pianoharmonizer.ui.activity.DrawerActivity;
import com.solrifen.pianoharmonizer.ui.fragment.AboutDialog;
import com.solrifen.pianoharmonizer.ui.view.piano.NoteNaming;
import com.solrifen.pianoharmonizer.ui.view.piano.PianoView;
import com.solrifen.pianoharmonizer.ui.view.wheel.WheelView;

import javax.inject.Inject;

public class PianoActivity extends DrawerActivity{
    /**
     * Applied in every onCreate through setNoteNaming, so each time the screen is created the
     * stored naming in GameSettings is set back to C_D_E.
     */
    private static final NoteNaming DEFAULT_NOTE_NAMING = NoteNaming.C_D_E;


    @BindView(R.id.piano) PianoView piano;
    @BindView(R.id.wheel_view) WheelView wheelView;
    @BindView(R.id.keys_count) TextView keyCountTextView;
    @BindView(R.id.c_d_e_button) View cdeButton;
    @BindView(R.id.do_re_mi_button) View doReMiButton;

    /**
     * The injected fields are package-private so that PianoActivityMembersInjector, in the same
     * package, can assign them directly.
     */
    @Inject GameSettings settings;
    @Inject MidiPlayer audioPlayer;
    @Inject Harmonizer harmonizer;
    @Inject
    KeyWheelPresenter wheelHelper;
    @Inject
    PianoPresenter presenter;
    /**
     * Keeps the two naming buttons mutually selected, stores the choice, then rebuilds the key
     * wheel and piano labels so both show the new naming.
     */
    private void setNoteNaming(NoteNaming naming) {
        cdeButton.setSelected(naming == NoteNaming.C_D_E);
        doReMiButton.setSelected(naming == NoteNaming.DO_RE_MI);
        settings.setNoteNaming(naming);
        wheelHelper.setupKeyWheel(wheelView);
        piano.refreshLabels();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_piano;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((HarmonizerApplication) getApplication()).getComponent().inject(this);
        // Injection runs on the line above, before super.onCreate, so every @Inject field is
        // already set by the time the base class and the rest of this method run.
        super.onCreate(savedInstanceState);

        // The wheel is set up here and again by setNoteNaming below, so it is built twice on
        // creation.
        wheelHelper.setupKeyWheel(wheelView);
        // 27 lies inside the 12..54 range that setKeyCount accepts, and steps of 3 from it land
        // exactly on both ends: 27-15=12 and 27+27=54.
        setKeyCount(27);
        // Both views are handed over before the piano gets its listener, because key events make
        // the presenter highlight notes on the piano and rebind the wheel.
        presenter.setPianoView(piano);
        presenter.setWheelView(wheelView);
        piano.setPianoListener(presenter);
        // This also writes the default naming to settings and refreshes the piano labels, so the
        // wheel and the piano start out showing the same naming.
        setNoteNaming(DEFAULT_NOTE_NAMING);

        // Starts the harmonizer in key 0 major whatever naming or wheel state was shown.
        harmonizer.setKey(new Key(0, Mode.MAJOR));
    }

    @Override
    public void releaseAllNotes() {
        // Clears the presenter's pressed pitches and stops any chord it is holding.
        presenter.releaseAllNotes();
    }

    /**
     * A count outside the range is dropped silently and leaves both the piano and the label
     * unchanged. For example, at 12 keys a less-keys click asks for 9 and nothing happens.
     */
    private void setKeyCount(int count) {
        // Keep the key count within the supported range
        if (count >= 12 && count <= 54) {
            piano.setKeyCount(count);
            keyCountTextView.setText(getString(R.string.drawer_key_count, count));
        }
    }

    // UI LISTENERS

    @OnClick void onAboutClicked() {
        AboutDialog.show(this);
    }

    @OnCheckedChanged void onAutoModulationSwitchCheckedChanged(boolean enabled) {
        settings.setAutoModulation(enabled);
    }

    @OnClick void onCDEButtonClicked() {
        setNoteNaming(NoteNaming.C_D_E);
    }

    @OnClick void onDoReMiButtonClicked() {
        setNoteNaming(NoteNaming.DO_RE_MI);
    }

    /**
     * This switch also fires onShowKeyLabelsSwitchCheckedChanged from the binding, so the key-label
     * setting is written twice per toggle.
     */
    @OnCheckedChanged void onDrawKeyLabelsCheckedChanged(boolean enabled) {
        settings.setKeyLabelsEnabled(enabled);
        piano.refreshLabels();
    }

    /**
     * Only the flag is stored. PianoPresenter reads it on each key-down, so the change takes
     * effect from the next key press.
     */
    @OnCheckedChanged void onHarmonizerEnabledSwitchCheckedChanged(boolean enabled) {
        settings.setHarmonizerEnabled(enabled);
    }

    @OnClick void onHelpButtonClicked() {
        TutorialHelper.showTutorial(this);
    }

    /**
     * The presenter reads this flag when it starts each chord, so a chord that is already
     * highlighted stays highlighted until it is stopped.
     */
    @OnCheckedChanged void onHighlightChordSwitchCheckedChanged(boolean enabled) {
        settings.setHighlightChordsEnabled(enabled);
    }

    @OnClick void onLessKeysButtonClicked() {
        setKeyCount(piano.getKeyCount()-3);
    }

    @OnClick void onMoreKeysButtonClicked() {
        // Steps by 3 keys. From 54 the request for 57 is ignored, so the button does nothing
        // there.
        setKeyCount(piano.getKeyCount()+3);
    }

    @OnClick void onMainMenuButtonClicked() {
        finish();
    }

    @OnCheckedChanged void onShowKeyLabelsSwitchCheckedChanged(boolean enabled) {
        settings.setKeyLabelsEnabled(enabled);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio is stopped while the screen is not in the foreground. onResume starts it again, so
        // the two calls must stay paired.
        audioPlayer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        audioPlayer.start();
    }
}
