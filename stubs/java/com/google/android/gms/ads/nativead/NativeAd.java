// Stand-in for Google Mobile Ads' NativeAd: plain texts, no images, no video.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {
    private final AdListener listener;
    private final MediaContent mediaContent = new MediaContent();
    private OnPaidEventListener paidListener;

    public NativeAd(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Texts are fixed here, where the real ad returns the served assets.
     */
    public String getHeadline() {
        return "Stand-in ad";
    }

    public String getBody() {
        return "A native ad from the stand-in SDK.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    /**
     * Does nothing here, while the real destroy releases the ad.
     */
    public void destroy() {}

    // Called when a NativeAdView shows the ad: impression, then the paid value one post later.
    void recordImpression() {
        MobileAds.post(() -> {
            listener.onAdImpression();
            MobileAds.post(() -> MobileAds.paid(paidListener));
        });
    }

    // A tap on the ad's call to action.
    void click() {
        listener.onAdClicked();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
