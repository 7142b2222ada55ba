/*
 * Handles interstitial load results for an OpenBillingManager. Success stores the ad and sets
 * state 2. Failure sets state 0 and nulls the ad, so no stale ad stays in the slot. Both outcomes
 * are logged under ad type 3.
 */
package app.ads;

import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final OpenBillingManager manager;

    public InterstitialLoadCallback(OpenBillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        manager.state = 2;
        manager.ad = ad;
        manager.trackLoaded(manager.model, 3);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Resetting to idle together with clearing the ad keeps state and ad consistent after a
        // failure.
        manager.state = 0;
        manager.ad = null;
        manager.trackLoadFailure(manager.model, 3, adError.getCode());
    }
}
