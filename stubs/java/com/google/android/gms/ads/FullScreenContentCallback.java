// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads),
// which is not served here.
// Events of a shown interstitial or rewarded ad (none is ever shown here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
