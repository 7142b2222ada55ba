/*
 * Handles ServerAdManager load results. Success stores the ad with state 2. Failure resets to idle
 * and clears the ad. Both log type 30.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class ServerInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final ServerAdManager adManager;

    public ServerInterstitialLoadCallback(ServerAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        adManager.state = 2;
        adManager.ad = ad;
        adManager.trackLoaded(adManager.model, 30);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        adManager.state = 0;
        adManager.ad = null;
        adManager.trackLoadFailure(adManager.model, 30, adError.getCode());
    }
}
