/*
 * Stand-in for Google Mobile Ads: a rewarded video ad. A load never fills it and reports nothing,
 * as with no network; only a test's own setLoaded(true) makes it ready. Shown, it opens AdActivity;
 * when that screen closes it reports the reward, then the close.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing here; the SDK loads a video and reports the result.
     */
    public void loadAd(String adUnitId, AdRequest request) {
    }

    /** Whether a video is ready to show. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ready video. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdActivity.show(context, () -> {
            if (listener != null) {
                listener.onRewarded(new RewardItem() {
                });
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    /** For tests only: makes a video ready, as the service would after a load, or takes it back. */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
