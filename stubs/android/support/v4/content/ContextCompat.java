/*
 * Stand-in for the support library's ContextCompat (not served here).
 */
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    /** The colour with the given resource id. */
    public static int getColor(Context context, int id) {
        // Needs API 23 here; the support version also works below it.
        return context.getColor(id);
    }
}
