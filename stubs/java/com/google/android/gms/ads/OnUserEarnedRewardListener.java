// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads),
// which is not served here.
// Told when the user earned a rewarded ad's reward (never, here).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
