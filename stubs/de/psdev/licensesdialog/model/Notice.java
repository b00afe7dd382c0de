/*
 * Stand-in for LicensesDialog (served only as an aar with its own resources): one notice.
 */
package de.psdev.licensesdialog.model;

import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20;

public class Notice {
    private final String name;
    private final String url;
    private final String copyright;
    private final ApacheSoftwareLicense20 license;

    /**
     * Accepts only this stub's Apache license, unlike LicensesDialog, whose Notice takes any
     * License.
     */
    public Notice(String name, String url, String copyright, ApacheSoftwareLicense20 license) {
        this.name = name;
        this.url = url;
        this.copyright = copyright;
        this.license = license;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getCopyright() {
        return copyright;
    }

    public ApacheSoftwareLicense20 getLicense() {
        return license;
    }
}
