package com.solrifen.pianoharmonizer.ui.fragment;

import a.a.a.b.b_2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.ui.dialog.SongDialogs;

public class AboutDialog {
    /**
     * Builds the about dialog; the licenses button opens a page listing the bundled libraries.
     */
    public static void show(Activity context) {
        LayoutInflater inflater = context.getLayoutInflater();
        // Inflated without a parent because the dialog builder attaches the view itself.
        View view = inflater.inflate(R.layout.dialog_about, null, false);
        view.findViewById(R.id.licenses_button).setOnClickListener(v -> {
            b_2 licensesPage = new b_2();
            licensesPage.a(new a.a.a.b.a_2("MaterialShowcaseView", "https://github.com/deano2390/MaterialShowcaseView", "Copyright 2015 Dean Wild", new a.a.a.a.a_2()));
            licensesPage.a(new a.a.a.b.a_2("Mididriver", "https://github.com/billthefarmer/mididriver", "billthefarmer", new a.a.a.a.a_2()));
            licensesPage.a(new a.a.a.b.a_2("Dagger 2", "https://github.com/google/dagger", "Copyright 2012 The Dagger Authors", new a.a.a.a.a_2()));
            licensesPage.a(new a.a.a.b.a_2("ButterKnife", "https://github.com/JakeWharton/butterknife", "Copyright 2013 Jake Wharton", new a.a.a.a.a_2()));
            new a.a.a.b_2.a_2(context).a(licensesPage).a(true).a().b();
        });
        // Opened through SongDialogs rather than shown directly.
        SongDialogs.showDialog(context, new android.support.v7.app.AlertDialog.Builder(context).b(view).b());
    }
}
