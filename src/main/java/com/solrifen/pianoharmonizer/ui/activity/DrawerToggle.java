/*
 * Listens to a DrawerLayout at the end edge and drives a toolbar button whose bars-to-arrow icon
 * follows how far the drawer is open. The constructor puts the button into the toolbar's
 * placeholder view, and a tap opens or closes the drawer. Slide callbacks turn the icon and push
 * the main content aside. The open and closed callbacks pin the icon at its ends and then either
 * notify the callback or rebuild the menu. The owning activity calls syncState to set the icon
 * from the drawer's current state.
 */
package com.solrifen.pianoharmonizer.ui.activity;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.solrifen.pianoharmonizer.R;

class DrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerArrowDrawable drawerArrow;
    private final DrawerLayout drawerLayout;
    private final AppCompatActivity activity;
    private final NavigationCallback listener;

    /**
     * Activities that need to handle DrawerLayout Open/Close state can implement this.
     */
    public interface NavigationCallback {
        void releaseAllNotes();
    }

    DrawerToggle(AppCompatActivity activity, DrawerLayout drawerLayout, Toolbar toolbar, NavigationCallback listener) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.listener = listener;
        // The arrow points to the drawer's end edge and is enlarged from its defaults: bars 1.15
        // times as thick, gaps 1.3 times as wide and bars 1.2 times as long.
        drawerArrow = new DrawerArrowDrawable(toolbar.getContext());
        drawerArrow.setDirection(DrawerArrowDrawable.ARROW_DIRECTION_END);
        drawerArrow.setBarThickness(drawerArrow.getBarThickness() * 1.15f);
        drawerArrow.setGapSize(drawerArrow.getGapSize() * 1.3f);
        drawerArrow.setBarLength(drawerArrow.getBarLength() * 1.2f);

        // The button goes into the toolbar's toggle_placeholder view with END gravity, not into
        // the toolbar's own navigation slot.
        ViewGroup parent = toolbar.findViewById(R.id.toggle_placeholder);
        AppCompatImageButton icon = new AppCompatImageButton(toolbar.getContext(), null, R.attr.toolbarNavigationButtonStyle);
        Toolbar.LayoutParams navLayout = new Toolbar.LayoutParams(GravityCompat.END);
        parent.addView(icon, navLayout);
        icon.setImageDrawable(drawerArrow);
        icon.setOnClickListener(v -> toggleDrawer());
    }

    /**
     * Progress 0 shows bars and 1 shows an arrow. The vertical mirror flag changes only at those
     * two ends, so values in between keep whichever mirror the last end set.
     */
    private void setPosition(float position) {
        if (position == 1) {
            drawerArrow.setVerticalMirror(true);
        } else if (position == 0) {
            drawerArrow.setVerticalMirror(false);
        }
        drawerArrow.setProgress(position);
    }

    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    void syncState() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            setPosition(1);
        } else {
            setPosition(0);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The offset is clamped to 0..1 before it turns the icon, so 1.2 becomes 1 and -0.1
        // becomes 0.
        setPosition(Math.min(1f, Math.max(0, slideOffset)));

        View mainContent = activity.findViewById(R.id.main_view);
        // Moves the content left by the open share of the drawer's width: an offset of 0.5 with a
        // 600 px drawer gives -300 px.
        mainContent.setTranslationX(-slideOffset * (drawerView.getWidth()));

        // Raising the drawer and laying out again on each slide keeps it drawn above the shifted
        // content.
        drawerLayout.bringChildToFront(drawerView);
        drawerLayout.requestLayout();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1);
        // This callback fires as the drawer opens: the arrow turns fully and every sounding note
        // is released.
        listener.releaseAllNotes();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0);
        // Rebuilds the options menu once the drawer is shut.
        activity.supportInvalidateOptionsMenu();
    }
}
