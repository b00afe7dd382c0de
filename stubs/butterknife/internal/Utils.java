/*
 * Stand-in for ButterKnife's runtime: view lookups for the generated bindings.
 */
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    /** The view with the id; a missing view throws, naming what wanted it. */
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    /** The view with the id, as the given type; a missing or mistyped view throws. */
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = findRequiredView(source, id, who);
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View with ID " + id + " for " + who + " is a "
                    + view.getClass().getName() + ", not a " + cls.getName() + ".");
        }
        return cls.cast(view);
    }
}
