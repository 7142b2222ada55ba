/*
 * Receives app-open load results for an OpenBillingManager. Success stores the ad, stamps loadedAt
 * and marks the slot loaded (2). Failure returns it to idle (0) and clears the ad. Both paths log
 * with ad type 3.
 */
package app.ads;

import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final OpenBillingManager manager;

    public AppOpenLoadCallback(OpenBillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        // Unlike the interstitial callbacks, this one records the load time, taken from the wall
        // clock when the ad arrives.
        manager.loadedAt = new Date().getTime();
        manager.state = 2;
        manager.appOpenAd = ad;
        manager.trackLoaded(manager.model, 3);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        manager.state = 0;
        manager.appOpenAd = null;
        manager.trackLoadFailure(manager.model, 3, adError.getCode());
    }
}
