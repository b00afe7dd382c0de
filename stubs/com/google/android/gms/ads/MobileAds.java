/*
 * Stand-in for Google Mobile Ads (not served here). No ad is ever served: see InterstitialAd and
 * RewardedVideoAd.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Map;
import java.util.WeakHashMap;

public final class MobileAds {
    private static final Map<Context, RewardedVideoAd> REWARDED_ADS = new WeakHashMap<>();

    private MobileAds() {
    }

    /** There is no service to reach, so nothing is set up. */
    public static void initialize(Context context, String appId) {
    }

    /** The rewarded video ad of this context, the same one on every call. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        RewardedVideoAd ad = REWARDED_ADS.get(context);
        if (ad == null) {
            ad = new RewardedVideoAd(context);
            REWARDED_ADS.put(context, ad);
        }
        return ad;
    }
}
