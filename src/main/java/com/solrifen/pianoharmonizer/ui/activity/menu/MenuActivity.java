/*
 * Main menu screen: it injects its dependencies, lets the base activity set up the screen, and
 * opens the free piano or the arrangement game when the matching button is clicked.
 */
package com.solrifen.pianoharmonizer.ui.activity.menu;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.solrifen.pianoharmonizer.HarmonizerApplication;
import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.ui.activity.BaseActivity;
import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ArrangementGameActivity;
import com.solrifen.pianoharmonizer.ui.activity.piano.PianoActivity;

public class MenuActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_menu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HarmonizerApplication app = (HarmonizerApplication) getApplication();
        // Injection runs before super.onCreate, so the members are filled before the base class's
        // setup runs.
        app.getComponent().inject(this);

        super.onCreate(savedInstanceState);
    }

    @OnClick
    void onKeyboardButtonClicked() {
        // The menu is not finished, so the back button returns to it.
        Intent intent = new Intent(this, PianoActivity.class);
        startActivity(intent);
    }

    @OnClick
    void onArrangementGameClicked() {
        Intent intent = new Intent(this, ArrangementGameActivity.class);
        startActivity(intent);
    }
}
