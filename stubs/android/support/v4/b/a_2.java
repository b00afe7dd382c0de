/*
 * Stand-in for the support library's ContextCompat (not served here).
 */
package android.support.v4.b;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** The colour with the given resource id. */
    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
