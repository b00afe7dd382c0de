/*
 * Stand-in for LicensesDialog (served only as an aar with its own resources): the Apache License
 * 2.0.
 */
package de.psdev.licensesdialog.licenses;

public class ApacheSoftwareLicense20 {
    public String getName() {
        return "Apache Software License 2.0";
    }

    /**
     * Fixed text with no Context, unlike LicensesDialog, whose getSummaryText(Context) reads its
     * resources.
     */
    public String getSummaryText() {
        return "Licensed under the Apache License, Version 2.0 (the \"License\"); you may not use this"
                + " file except in compliance with the License. You may obtain a copy of the License at"
                + " http://www.apache.org/licenses/LICENSE-2.0. Unless required by applicable law or"
                + " agreed to in writing, software distributed under the License is distributed on an"
                + " \"AS IS\" BASIS, WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or"
                + " implied.";
    }
}
