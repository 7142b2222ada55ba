/*
 * Handles MainAdManager interstitial load results. Success stores the ad and marks the slot loaded
 * (2). Failure resets it to idle and clears the ad. Both are logged under type 17.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class MainInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final MainAdManager adManager;

    public MainInterstitialLoadCallback(MainAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        adManager.state = 2;
        adManager.ad = ad;
        adManager.trackLoaded(adManager.model, 17);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        adManager.state = 0;
        adManager.ad = null;
        adManager.trackLoadFailure(adManager.model, 17, adError.getCode());
    }
}
