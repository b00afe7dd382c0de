/*
 * Subclasses give a layout id; onCreate sets it as the content first, because ButterKnife binds
 * annotated fields by finding views under the window's decor view.
 */
package com.solrifen.pianoharmonizer.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the screen's layout as content and binds its views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
    }
}
