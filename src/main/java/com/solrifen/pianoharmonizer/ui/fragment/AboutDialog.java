/*
 * Shows the about dialog from its layout. Its licenses button opens a second dialog listing the
 * four bundled libraries under Apache 2.0.
 */
package com.solrifen.pianoharmonizer.ui.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.ui.dialog.SongDialogs;

import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20;
import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

public class AboutDialog {
    /**
     * The about view is built on each call, and the dialog is created here. It is handed to
     * SongDialogs.showDialog, which shows it.
     */
    public static void show(Activity context) {
        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_about, null, false);
        // The notices are assembled on each click, so opening the licenses again builds a fresh
        // list.
        view.findViewById(R.id.licenses_button).setOnClickListener(v -> {
            Notices licensesPage = new Notices();
            licensesPage.addNotice(new Notice("MaterialShowcaseView", "https://github.com/deano2390/MaterialShowcaseView", "Copyright 2015 Dean Wild", new ApacheSoftwareLicense20()));
            licensesPage.addNotice(new Notice("Mididriver", "https://github.com/billthefarmer/mididriver", "billthefarmer", new ApacheSoftwareLicense20()));
            licensesPage.addNotice(new Notice("Dagger 2", "https://github.com/google/dagger", "Copyright 2012 The Dagger Authors", new ApacheSoftwareLicense20()));
            licensesPage.addNotice(new Notice("ButterKnife", "https://github.com/JakeWharton/butterknife", "Copyright 2013 Jake Wharton", new ApacheSoftwareLicense20()));
            // setShowFullLicenseText(true) prints the whole license body under each notice rather
            // than a summary.
            new LicensesDialog.Builder(context).setNotices(licensesPage).setShowFullLicenseText(true).build().show();
        });
        SongDialogs.showDialog(context, new android.support.v7.app.AlertDialog.Builder(context).setView(view).create());
    }
}
