/*
 * Stand-in for MaterialShowcaseView's walkthrough (not served here): settings of a sequence.
 */
package c.a.a.a;

public class j {
    long delay;
    int padding;
    boolean fadeIn;

    /** Time in ms before each step shows. */
    public void a(long delay) {
        this.delay = delay;
    }

    /** Space in dp around each step's target, for steps that set none. */
    public void a(int padding) {
        this.padding = padding;
    }

    /** Whether each step fades in. */
    public void a(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }
}
