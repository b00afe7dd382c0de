/*
 * Stand-in for LicensesDialog (served only as an aar with its own resources): a dialog that lists
 * each notice's name, address, copyright and licence.
 */
package de.psdev.licensesdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ScrollView;
import android.widget.TextView;

import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

public class LicensesDialog {
    private final Context context;
    private final Notices notices;
    private final boolean licenseTexts;

    private LicensesDialog(Context context, Notices notices, boolean licenseTexts) {
        this.context = context;
        this.notices = notices;
        this.licenseTexts = licenseTexts;
    }

    /**
     * The library's dialog renders the notices as HTML in a WebView; this stub shows plain text in
     * a TextView inside a ScrollView.
     */
    public void show() {
        StringBuilder text = new StringBuilder();
        for (Notice notice : notices.getNotices()) {
            text.append(notice.getName()).append('\n')
                    .append(notice.getUrl()).append('\n')
                    .append(notice.getCopyright()).append('\n')
                    .append(notice.getLicense().getName()).append('\n');
            if (licenseTexts) {
                // With full licence text on, the library shows each licence's full text; this stub
                // appends only getSummaryText.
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

    public static class Builder {
        private final Context context;
        private Notices notices = new Notices();
        private boolean licenseTexts;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNotices(Notices notices) {
            this.notices = notices;
            return this;
        }

        /** Whether each licence's text is shown under its name. */
        public Builder setShowFullLicenseText(boolean licenseTexts) {
            this.licenseTexts = licenseTexts;
            return this;
        }

        public LicensesDialog build() {
            return new LicensesDialog(context, notices, licenseTexts);
        }
    }
}
