// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads),
// which is not served here.
// Answer of RewardedAd.load; here always onAdFailedToLoad.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
