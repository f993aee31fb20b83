// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads),
// which is not served here.
// What MobileAds.initialize reports; there are no mediation adapters here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
