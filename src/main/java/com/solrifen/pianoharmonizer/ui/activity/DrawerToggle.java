package com.solrifen.pianoharmonizer.ui.activity;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.o;
import android.view.View;
import android.view.ViewGroup;

import com.solrifen.pianoharmonizer.R;

/**
 * Drives a drawer anchored at the END edge through a custom arrow icon placed in the toolbar's
 * toggle_placeholder view, and slides the main view along with the drawer.
 */
class DrawerToggle implements DrawerLayout.c_2 {
    private final android.support.v7.d.a.b_2 drawerArrow;
    private final DrawerLayout drawerLayout;
    private final android.support.v7.app.c_2 activity;
    private final NavigationCallback listener;

    /**
     * Activities that need to handle DrawerLayout Open/Close state can implement this.
     */
    public interface NavigationCallback {
        void releaseAllNotes();
    }

    DrawerToggle(android.support.v7.app.c_2 activity, DrawerLayout drawerLayout, Toolbar toolbar, NavigationCallback listener) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.listener = listener;
        // The arrow drawable is enlarged from its defaults: one value set to 3, the others scaled
        // by 1.15, 1.3 and 1.2.
        drawerArrow = new android.support.v7.d.a.b_2(toolbar.getContext());
        drawerArrow.b(3);
        drawerArrow.b(drawerArrow.b() * 1.15f);
        drawerArrow.d(drawerArrow.c() * 1.3f);
        drawerArrow.a(drawerArrow.a() * 1.2f);

        ViewGroup parent = toolbar.findViewById(R.id.toggle_placeholder);
        o icon = new o(toolbar.getContext(), null, R.attr.toolbarNavigationButtonStyle);
        // The icon is placed at the END gravity to sit on the same side as the drawer.
        Toolbar.LayoutParams navLayout = new Toolbar.LayoutParams(GravityCompat.END);
        parent.addView(icon, navLayout);
        icon.setImageDrawable(drawerArrow);
        icon.setOnClickListener(v -> toggleDrawer());
    }

    /**
     * Only the exact end positions 1 and 0 flip the arrow direction; positions in between only
     * move the drawable.
     */
    private void setPosition(float position) {
        if (position == 1) {
            drawerArrow.b(true);
        } else if (position == 0) {
            drawerArrow.b(false);
        }
        drawerArrow.e(position);
    }

    private void toggleDrawer() {
        if (drawerLayout.g(GravityCompat.END)) {
            drawerLayout.f(GravityCompat.END);
        } else {
            drawerLayout.e(GravityCompat.END);
        }
    }

    void syncState() {
        if (drawerLayout.g(GravityCompat.END)) {
            setPosition(1);
        } else {
            setPosition(0);
        }
    }

    @Override
    public void a(int newState) {
    }

    @Override
    public void a(View drawerView, float slideOffset) {
        // The offset is clamped to the range 0 to 1 before it reaches the drawable.
        setPosition(Math.min(1f, Math.max(0, slideOffset)));

        View mainContent = activity.findViewById(R.id.main_view);
        // Shifts the main content left by the drawer's visible width, so an offset of 0.5 on a
        // 300px drawer moves it -150px.
        mainContent.setTranslationX(-slideOffset * (drawerView.getWidth()));

        // Keeps the drawer drawn above the translated main content while it slides.
        drawerLayout.bringChildToFront(drawerView);
        drawerLayout.requestLayout();
    }

    @Override
    public void a(View drawerView) {
        setPosition(1);
        // This callback fires as the drawer opens: the arrow turns fully and every sounding note
        // is released.
        listener.releaseAllNotes();
    }

    @Override
    public void b(View drawerView) {
        setPosition(0);
        activity.d();
    }
}
