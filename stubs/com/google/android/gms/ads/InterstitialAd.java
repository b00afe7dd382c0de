/*
 * Stand-in for Google Mobile Ads: a full-screen ad. A load never fills it and reports nothing, as
 * with no network; only a test's own setLoaded(true) makes it ready. Shown, it opens AdActivity and
 * reports closed when that screen closes.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing here; the SDK fetches an ad and reports the result.
     */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an ad is ready to show. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Whether a load is under way; a load here ends at once, with no ad. */
    public boolean isLoading() {
        return false;
    }

    /** Shows the ready ad. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdActivity.show(context, () -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }

    /** For tests only: makes an ad ready, as the service would after a load, or takes it back. */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
