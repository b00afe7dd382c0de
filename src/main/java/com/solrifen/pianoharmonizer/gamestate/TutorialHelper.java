package com.solrifen.pianoharmonizer.gamestate;

import android.app.Activity;
import android.graphics.Color;

import com.solrifen.pianoharmonizer.R;

import c.a.a.a.f;
import c.a.a.a.g;
import c.a.a.a.j;

/**
 * Builds and starts a four-step walkthrough over views of the given activity; each findViewById
 * must find its view in that activity's layout.
 */
public class TutorialHelper {
    public static void showTutorial(Activity activity) {

        j config = new j();
        // Settings for the sequence, applied before any step is added.
        config.a(50L);
        config.a(15);
        config.a(true);

        f sequence = new f(activity);
        sequence.a(config);

        // Steps appear in the order they are added: piano, wheel, playback panel, settings.
        sequence.a(new g.a_2(activity)
                .a(activity.findViewById(R.id.piano_center))
                .c("Welcome to the Piano Harmonizer!")
                .b("Let's take a look at some of the features of this app.")
                .a(Color.WHITE)
                .b(true)
                .a(true)
                .b());

        sequence.a(new g.a_2(activity)
                .a(activity.findViewById(R.id.wheel_view))
                .a("GOT IT")
                .b("Rotate the wheel to change the tonality.")
                .b(1)
                .a()
                .a(true)
                .b());

        sequence.a(new g.a_2(activity)
                .a(activity.findViewById(R.id.playback_panel))
                .a("GOT IT").a()
                .b("Record and save your pieces.")
                .a(true)
                .b());

        sequence.a(new g.a_2(activity)
                .a(activity.findViewById(R.id.toggle_placeholder))
                .a("GOT IT")
                .b("More settings here")
                .a(true)
                .b());

        sequence.b();
    }
}
