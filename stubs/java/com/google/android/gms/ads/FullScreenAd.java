// Stand-in for the part that Google Mobile Ads' InterstitialAd and AppOpenAd share.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    // Shown and impression first; paid value and dismissal one post later, after what the app posts on impression.
    public void show(Activity activity) {
        MobileAds.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            MobileAds.post(() -> {
                MobileAds.paid(paidListener);
                callback.onAdDismissedFullScreenContent();
            });
        });
    }
}
