/*
 * Wraps two Google Mobile Ads units for the arrangement game: an interstitial shown between games
 * and a rewarded video that grants an extra life. Each init method must run before its show
 * method. Until then the matching field is null, and the show method falls back to acting on the
 * activity directly, showing the start screen or granting the extra life. Both listeners reload
 * their ad after it is used, so a loaded ad is normally waiting for the next call. Ad callbacks
 * write a fresh GameValues into the activity's gameValues field.
 */
package com.solrifen.pianoharmonizer.gamestate;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.solrifen.pianoharmonizer.R;
import com.solrifen.pianoharmonizer.ui.activity.arrangementgame.ArrangementGameActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdManager {
    /**
     * Null until initInterstitialAd runs, and replaced on every init call, so the close listener
     * belongs to the newest instance.
     */
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedAd;

    @Inject
    public AdManager() {}

    /**
     * Starts the first load before attaching the close listener, so the ad can already be loading
     * while the listener is set.
     */
    public void initInterstitialAd(ArrangementGameActivity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.restart_game_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Preload the next ad, then start a new game
                if (interstitialAd != null && !interstitialAd.isLoading()) {
                    // A load starts only when none is in flight and no ad is loaded yet, so
                    // repeated closes do not stack requests.
                    if (!interstitialAd.isLoaded()) {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
                // Runs after every close, whether or not a reload started, so the game resets as
                // soon as the ad is dismissed.
                activity.gameValues = ArrangementGameActivity.GameValues.newGame();
            }
        });
    }

    public boolean isRewardedAdReady() {
        return rewardedAd != null && rewardedAd.isLoaded();
    }

    /**
     * With no ready ad, a reload is attempted and the start screen shows at once, so the player
     * never waits on the ad network.
     */
    public void showInterstitialAd(ArrangementGameActivity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            if (interstitialAd != null && !interstitialAd.isLoading()) {
                if (!interstitialAd.isLoaded()) {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }

            activity.showStartScreen();
        }
    }

    public void initRewardedAd(ArrangementGameActivity activity) {
        // The rewarded instance is obtained from MobileAds for this activity and reused for every
        // later load and show.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // Retries the load immediately after each failure.
                rewardedAd.loadAd(activity.getString(R.string.extra_life_rewarded_video_ad_unit_id),
                        new AdRequest.Builder().build());
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Replaces the game values with an extra-life state that carries over the current
                // score.
                activity.gameValues = ArrangementGameActivity.GameValues.createExtraLife(activity.gameValues.score);
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Reloads after each close so the next extra-life offer has a video ready.
                rewardedAd.loadAd(activity.getString(R.string.extra_life_rewarded_video_ad_unit_id),
                        new AdRequest.Builder().build());
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }
        });
        // First load; isRewardedAdReady stays false until it completes.
        rewardedAd.loadAd(activity.getString(R.string.extra_life_rewarded_video_ad_unit_id), new AdRequest.Builder().build());
    }

    public void showRewardedAd(ArrangementGameActivity activity) {
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            rewardedAd.show();
        } else {
            // Without a loaded video, the extra life is granted directly.
            activity.rewardExtraLife();
        }
    }
}
