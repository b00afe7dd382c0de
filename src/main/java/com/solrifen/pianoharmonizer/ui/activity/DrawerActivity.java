/*
 * Sets a toolbar as the action bar and puts a DrawerToggle button on it to drive a drawer at the
 * end edge, then keeps the button's arrow in step with the drawer's state. The class implements
 * NavigationCallback without defining releaseAllNotes, so each concrete subclass must supply it.
 */
package com.solrifen.pianoharmonizer.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

import com.solrifen.pianoharmonizer.R;

abstract public class DrawerActivity extends BaseActivity implements DrawerToggle.NavigationCallback {
    protected DrawerToggle drawerToggle;

    private void setupDrawer() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // Locked closed, the drawer cannot be swiped open by the user; the toggle button still
        // opens it through openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawerToggle = new DrawerToggle(this, drawerLayout, toolbar, this);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupDrawer();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing again once creation has finished lets the arrow match a drawer state that was
        // restored after onCreate.
        drawerToggle.syncState();
    }
}
