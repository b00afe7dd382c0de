/*
 * Stand-in for LicensesDialog (served only as an aar with its own resources): a dialog that lists
 * each notice's name, address, copyright and licence.
 */
package a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ScrollView;
import android.widget.TextView;

public class b_2 {
    private final Context context;
    private final a.a.a.b.b_2 notices;
    private final boolean licenseTexts;

    private b_2(Context context, a.a.a.b.b_2 notices, boolean licenseTexts) {
        this.context = context;
        this.notices = notices;
        this.licenseTexts = licenseTexts;
    }

    /** Shows the dialog. */
    public void b() {
        StringBuilder text = new StringBuilder();
        for (a.a.a.b.a_2 notice : notices.getNotices()) {
            text.append(notice.getName()).append('\n')
                    .append(notice.getUrl()).append('\n')
                    .append(notice.getCopyright()).append('\n')
                    .append(notice.getLicense().getName()).append('\n');
            if (licenseTexts) {
                text.append(notice.getLicense().getSummaryText()).append('\n');
            }
            text.append('\n');
        }
        TextView view = new TextView(context);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text.toString().trim());
        ScrollView scroll = new ScrollView(context);
        scroll.addView(view);
        new AlertDialog.Builder(context)
                .setTitle("Notices")
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static class a_2 {
        private final Context context;
        private a.a.a.b.b_2 notices = new a.a.a.b.b_2();
        private boolean licenseTexts;

        public a_2(Context context) {
            this.context = context;
        }

        /** The notices to list. */
        public a_2 a(a.a.a.b.b_2 notices) {
            this.notices = notices;
            return this;
        }

        /** Whether each licence's text is shown under its name. */
        public a_2 a(boolean licenseTexts) {
            this.licenseTexts = licenseTexts;
            return this;
        }

        /** Builds the dialog. */
        public b_2 a() {
            return new b_2(context, notices, licenseTexts);
        }
    }
}
