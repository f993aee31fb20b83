// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads),
// which is not served here.
// Why an ad did not load; every load here fails with code 3 (no fill), "no ad".
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
