// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads),
// which is not served here.
// A real, empty View usable in layouts (no custom attributes); loadAd always fails: it posts
// adListener.onAdFailedToLoad(LoadAdError 3 "no ad") on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // adRequest is ignored; the real loadAd requests an ad with it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(
                        new LoadAdError(3, "no ad", "com.google.android.gms.ads"));
            }
        });
    }
}
