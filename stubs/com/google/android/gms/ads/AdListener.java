/*
 * Stand-in for Google Mobile Ads: the events of an interstitial ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad was closed. */
    public void c() {
    }
}
