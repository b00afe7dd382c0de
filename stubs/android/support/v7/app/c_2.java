/*
 * Stand-in for the support library's AppCompat activity (not served here): a plain Activity whose
 * action bar is the framework's own, taken from a support Toolbar.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class c_2 extends Activity {

    /** Makes the toolbar this screen's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar's display options. */
    public DisplayOptions g() {
        return new DisplayOptions(getActionBar());
    }

    /** Invalidates the options menu. */
    public void d() {
        invalidateOptionsMenu();
    }

    public static class DisplayOptions {
        private final ActionBar actionBar;

        DisplayOptions(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void a(boolean showHome) {
            actionBar.setDisplayShowHomeEnabled(showHome);
        }

        public void b(boolean homeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        }

        public void c(boolean showTitle) {
            actionBar.setDisplayShowTitleEnabled(showTitle);
        }

        public void d(boolean showCustom) {
            actionBar.setDisplayShowCustomEnabled(showCustom);
        }
    }
}
