/*
 * Stand-in for MaterialShowcaseView's walkthrough (not served here): a sequence of steps shown one
 * after another; the next shows once the shown one is dismissed.
 */
package c.a.a.a;

import android.app.Activity;

import java.util.LinkedList;
import java.util.Queue;

public class f {
    private final Activity activity;
    private final Queue<g> steps = new LinkedList<>();
    private j config = new j();

    public f(Activity activity) {
        this.activity = activity;
    }

    public void a(j config) {
        this.config = config;
    }

    /** Adds a step. */
    public void a(g step) {
        steps.add(step);
    }

    /** Starts the sequence. */
    public void b() {
        g next = steps.poll();
        if (next != null) {
            next.show(activity, config, this::b);
        }
    }
}
