/*
 * Shows a four-step guided tour of the piano screen with the MaterialShowcaseView library. The
 * steps cover a welcome over the piano, the tonality wheel, the playback panel and the settings
 * toggle. All steps share one config and are queued in a sequence that shows them one after
 * another once started. Each target is looked up by view ID in the given activity, so that
 * activity's layout must already be set. Nothing here records that the tour was shown, so each
 * call queues the full sequence again.
 */
package com.solrifen.pianoharmonizer.gamestate;

import android.app.Activity;
import android.graphics.Color;

import com.solrifen.pianoharmonizer.R;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class TutorialHelper {
    public static void showTutorial(Activity activity) {

        ShowcaseConfig config = new ShowcaseConfig();
        // Shared config: a 50 ms delay before each step, padding of 15 around the highlight shape,
        // and drawing over the navigation bar.
        config.setDelay(50L);
        config.setShapePadding(15);
        config.setRenderOverNavigationBar(true);

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
        sequence.setConfig(config);

        // The welcome step has no dismiss text and closes on any touch, inside or outside the
        // target.
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .setTarget(activity.findViewById(R.id.piano_center))
                .setTitleText("Welcome to the Piano Harmonizer!")
                .setContentText("Let's take a look at some of the features of this app.")
                .setTitleTextColor(Color.WHITE)
                .setDismissOnTouch(true)
                .setDismissOnTargetTouch(true)
                .build());

        // Uses a rectangle with padding 1, overriding the shared padding of 15 for this step only.
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .setTarget(activity.findViewById(R.id.wheel_view))
                .setDismissText("GOT IT")
                .setContentText("Rotate the wheel to change the tonality.")
                .setShapePadding(1)
                .withRectangleShape()
                .setDismissOnTargetTouch(true)
                .build());

        // Like the wheel step, uses a rectangle but keeps the shared padding of 15.
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .setTarget(activity.findViewById(R.id.playback_panel))
                .setDismissText("GOT IT").withRectangleShape()
                .setContentText("Record and save your pieces.")
                .setDismissOnTargetTouch(true)
                .build());

        // Keeps the library's default shape and the shared padding, and can be dismissed by
        // tapping the target or the dismiss text.
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(activity)
                .setTarget(activity.findViewById(R.id.toggle_placeholder))
                .setDismissText("GOT IT")
                .setContentText("More settings here")
                .setDismissOnTargetTouch(true)
                .build());

        // Steps appear in the order they were added, each after the previous one is dismissed.
        sequence.start();
    }
}
