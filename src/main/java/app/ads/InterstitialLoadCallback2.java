/*
 * Records the outcome of an interstitial load on InterstitialManager. Success stores the ad and
 * sets state 2, while failure resets state to 0 and drops the ad so a later load call can start
 * again. Both outcomes report with tag 10.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback2 extends InterstitialAdLoadCallback {
    public final InterstitialManager manager;

    public InterstitialLoadCallback2(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override public void onAdFailedToLoad(LoadAdError error) {
        manager.state = 0;
        manager.ad = null;
        manager.trackLoadFailure(manager.model, 10, error.getCode());
    }

    @Override public void onAdLoaded(InterstitialAd interstitialAd) {
        manager.state = 2;
        manager.ad = interstitialAd;
        manager.trackLoaded(manager.model, 10);
    }
}
