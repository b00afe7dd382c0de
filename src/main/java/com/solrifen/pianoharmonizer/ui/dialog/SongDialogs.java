/*
 * Shows the save and load dialogs for recorded pieces, and provides showDialog, which every dialog
 * in this package is shown through. showSaveLoadMenu is the public entry: choosing save reads the
 * current recording from the RecordingController and either asks for a name or reports that none
 * exists, while choosing load lists the saved pieces by name and loads the one picked. Save and
 * load both log an analytics event after the controller call. The injected fields stay null unless
 * a members injector fills them, so instances should come from the Dagger graph.
 */
package com.solrifen.pianoharmonizer.ui.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.model.song.Song;
import com.solrifen.pianoharmonizer.gamestate.AdManager;
import com.solrifen.pianoharmonizer.gamestate.AnalyticsLogger;
import com.solrifen.pianoharmonizer.gamestate.RecordingController;

import java.util.Map;

import javax.inject.Inject;

public class SongDialogs {

    @Inject
    RecordingController songRepository;

    @Inject
    AnalyticsLogger analyticsLogger;

    @Inject
    AdManager adManager;

    @Inject
    public SongDialogs() {
    }

    public static void showDialog(Activity context, AlertDialog dialog) {
        final Window window = dialog.getWindow();

        // Without a window there is nothing to copy, so the dialog is simply shown.
        if (window == null) {
            dialog.show();
        } else {
            // Show unfocusable first so the activity's system UI visibility can be copied over
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            window.getDecorView().setSystemUiVisibility(context.getWindow().getDecorView().getSystemUiVisibility());
            // The flag is cleared after the copy so the dialog can take focus and receive input
            // again.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    private void showSaveDialog(Activity context, Song song) {

        final AppCompatEditText input = new AppCompatEditText(context);

        input.setSingleLine();

        FrameLayout container = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only a left margin is set, taken from the dialog_margin dimension.
        params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        input.setLayoutParams(params);
        container.addView(input);

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(R.string.enter_song_name)
                .setNegativeButton(R.string.cancel_button,
                        (dialog, whichButton) -> dialog.cancel())
                .setPositiveButton(R.string.ok_button,
                        (dialog, whichButton) -> saveSong(song, input.getText().toString()));

        alert.setView(container);

        showDialog(context, alert.create());
    }

    private void saveSong(Song song, String name) {
        songRepository.savePiece(song, name);
        analyticsLogger.logPieceSaved();
    }

    private void showSavedSong(Activity context) {
        // A null result means no piece has been recorded, which leads to the information dialog
        // instead of the name prompt.
        final Song song = songRepository.getRecordedPiece();

        if (song == null) {
            showNoSongDialog(context);
        } else {
            showSaveDialog(context, song);
        }
    }

    private void showLoadDialog(Activity context) {
        final Map<String, Song> songs = songRepository.getSavedPieces();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select a song")
                .setNegativeButton(R.string.cancel_button,
                        (dialog, whichButton) -> dialog.cancel());

        // The names array fixes one order for the list, and the click index is looked up in this
        // same array, so the chosen row maps to the right song even though a HashMap-backed key
        // set has no stable order. An empty map gives a list with no rows, leaving only the cancel
        // button.
        final String[] names = songs.keySet().toArray(new String[songs.keySet().size()]);

        builder.setItems(names,
                (dialog, which) -> {
                    String name = names[which];
                    Song song = songs.get(name);
                    songRepository.loadPiece(song);
                    analyticsLogger.logPieceLoaded();
                    dialog.dismiss();
                });

        showDialog(context, builder.create());
    }

    private void showNoSongDialog(Activity context) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(R.string.no_recorded_piece_found)
                .setCancelable(false)
                .setPositiveButton(R.string.ok_button, (d, w) -> {
                });

        showDialog(context, alert.create());
    }

    public void showSaveLoadMenu(Activity context) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        final String[] items = {context.getString(R.string.save_piece), context.getString(R.string.load_piece)};

        // Row 0 is save and row 1 is load, matching the order of items.
        alert.setItems(items, (dialog, which) -> {
            if (which == 0) {
                showSavedSong(context);
            } else if (which == 1) {
                showLoadDialog(context);
            }
        });

        showDialog(context, alert.create());
    }
}
