/*
 * Stand-in for the support library's DrawerLayout (not served here). A FrameLayout whose first
 * child is the content and whose children with a horizontal layout_gravity are drawers. A drawer
 * opens and closes at once, in code only (there is no swipe gesture), and tells the listeners.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;

    private final List<c_2> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drawer events: a(int) a new state, a(View, float) the slide offset, a(View) opened, b(View) closed. */
    public interface c_2 {
        void a(int newState);

        void a(View drawerView, float slideOffset);

        void a(View drawerView);

        void b(View drawerView);
    }

    /** Drawers here have no swipe gesture, so every lock mode keeps them as they are. */
    public void setDrawerLockMode(int lockMode) {
    }

    /** Adds a drawer listener. */
    public void a(c_2 listener) {
        listeners.add(listener);
    }

    /** Whether the drawer at the given gravity is open. */
    public boolean g(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Opens the drawer at the given gravity. */
    public void e(int gravity) {
        moveDrawer(findDrawer(gravity), true);
    }

    /** Closes the drawer at the given gravity. */
    public void f(int gravity) {
        moveDrawer(findDrawer(gravity), false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(INVISIBLE);
        }
    }

    private View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
                return child;
            }
        }
        return null;
    }

    private void moveDrawer(View drawer, boolean open) {
        if (drawer == null || open == (drawer.getVisibility() == VISIBLE)) {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : INVISIBLE);
        for (c_2 listener : new ArrayList<>(listeners)) {
            listener.a(drawer, open ? 1f : 0f);
            if (open) {
                listener.a(drawer);
            } else {
                listener.b(drawer);
            }
        }
    }
}
