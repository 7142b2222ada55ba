/*
 * Records an interstitial load result on MainAdLoader. Success stores the ad and sets state 2,
 * while failure resets state to 0 and clears the ad so another load may start. Each outcome is
 * reported with tag 27.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class MainInterstitialLoadCallback2 extends InterstitialAdLoadCallback {
    public final MainAdLoader manager;

    public MainInterstitialLoadCallback2(MainAdLoader manager) {
        this.manager = manager;
    }

    @Override public void onAdFailedToLoad(LoadAdError error) {
        manager.state = 0;
        manager.ad = null;
        manager.trackLoadFailure(manager.model, 27, error.getCode());
    }

    @Override public void onAdLoaded(InterstitialAd interstitialAd) {
        manager.state = 2;
        manager.ad = interstitialAd;
        manager.trackLoaded(manager.model, 27);
    }
}
