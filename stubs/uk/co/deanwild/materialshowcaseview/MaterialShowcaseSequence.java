/*
 * Stand-in for MaterialShowcaseView's walkthrough (not served here): a sequence of steps shown one
 * after another; the next shows once the shown one is dismissed.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;

import java.util.LinkedList;
import java.util.Queue;

public class MaterialShowcaseSequence {
    private final Activity activity;
    private final Queue<MaterialShowcaseView> steps = new LinkedList<>();
    private ShowcaseConfig config = new ShowcaseConfig();

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public void addSequenceItem(MaterialShowcaseView step) {
        steps.add(step);
    }

    public void start() {
        MaterialShowcaseView next = steps.poll();
        if (next != null) {
            next.show(activity, config, this::start);
        }
    }
}
