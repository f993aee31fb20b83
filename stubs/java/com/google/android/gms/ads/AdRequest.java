// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads),
// which is not served here.
// An ad request; it carries nothing here.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
