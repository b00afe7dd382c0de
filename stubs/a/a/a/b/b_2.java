/*
 * Stand-in for LicensesDialog (served only as an aar with its own resources): a list of notices.
 */
package a.a.a.b;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    private final List<a_2> notices = new ArrayList<>();

    /** Adds a notice. */
    public void a(a_2 notice) {
        notices.add(notice);
    }

    public List<a_2> getNotices() {
        return notices;
    }
}
