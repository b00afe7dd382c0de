/*
 * Stand-in for ButterKnife's runtime: a click listener that drops a second click that comes before
 * the view's next turn of the main loop.
 */
package butterknife.internal;

import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /**
     * Kept per listener here; ButterKnife's is shared by all.
     */
    private boolean enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(() -> enabled = true);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
