/*
 * Builds the looping fade used to make a view blink.
 */
package com.solrifen.pianoharmonizer.ui.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

public class Animations {
    public static Animation createBlinkAnimation() {
        // The alpha goes from fully opaque to fully transparent in 350 ms. REVERSE mode then plays
        // it back, so one full blink lasts 700 ms. It repeats until the caller clears the
        // animation from the view.
        Animation blinkAnimation = new AlphaAnimation(1.0f, 0.0f);
        blinkAnimation.setDuration(350);
        blinkAnimation.setInterpolator(new LinearInterpolator());
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        return blinkAnimation;
    }
}
