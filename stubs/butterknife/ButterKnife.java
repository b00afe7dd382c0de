/*
 * Stand-in for ButterKnife's runtime (served only as an aar that needs unserved libraries): binds
 * a target through its generated *_ViewBinding class.
 */
package butterknife;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** Builds the target class's view binding over the views under source. */
    public static Unbinder bind(Object target, View source) {
        Class<?> targetClass = target.getClass();
        try {
            // A class without its own binding throws here; ButterKnife also searches superclasses.
            Class<?> bindingClass = Class.forName(targetClass.getName() + "_ViewBinding", true, targetClass.getClassLoader());
            return (Unbinder) bindingClass.getConstructor(targetClass, View.class).newInstance(target, source);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException("Unable to bind views for " + targetClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + targetClass.getName(), e);
        }
    }
}
