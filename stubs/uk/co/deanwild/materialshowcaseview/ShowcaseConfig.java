/*
 * Stand-in for MaterialShowcaseView's walkthrough (not served here): settings of a sequence.
 */
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
    long delay;
    int shapePadding;

    /** Time in ms before each step shows. */
    public void setDelay(long delay) {
        this.delay = delay;
    }

    /** Space in dp around each step's target, for steps that set none. */
    public void setShapePadding(int shapePadding) {
        this.shapePadding = shapePadding;
    }

    /** Each step covers the whole window here, navigation bar included, so this changes nothing. */
    public void setRenderOverNavigationBar(boolean renderOverNavigationBar) {
    }
}
