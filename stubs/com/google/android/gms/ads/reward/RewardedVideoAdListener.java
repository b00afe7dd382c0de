/*
 * Stand-in for Google Mobile Ads: the events of a rewarded video ad. This stand-in reports only
 * onRewarded and d(), the close; a() b() c() e() are the service's other events.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void a();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewarded(RewardItem rewardItem);

    void b();

    void c();

    /** The video was closed. */
    void d();

    void e();
}
