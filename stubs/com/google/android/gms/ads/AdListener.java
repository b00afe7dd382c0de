/*
 * Stand-in for Google Mobile Ads: the events of an interstitial ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
