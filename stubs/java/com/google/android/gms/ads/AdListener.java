// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads),
// which is not served here.
// Banner events; AdView only ever calls onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
