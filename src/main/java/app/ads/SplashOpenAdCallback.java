/*
 * Handles full-screen events for the splash interstitial held in an OpenBillingManager's ad field.
 * Each event resets state to 0. Dismissal and show failure clear the ad and isShowing, then route
 * SplashActivity with result 3. Only dismissal reloads. Impressions and show failures log type 4,
 * clicks type 5.
 */
package app.ads;

import host.ActivityContext;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashOpenAdCallback extends FullScreenContentCallback {

    public final OpenBillingManager manager;
    public final ActivityContext activity;

    public SplashOpenAdCallback(OpenBillingManager manager, SplashActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        manager.state = 0;
        manager.trackClick(manager.model, 5);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        manager.state = 0;
        manager.ad = null;
        manager.isShowing = false;
        ((SplashActivity) activity).routeByResult(3);
        // Runs after the ad is cleared and state is 0, so a new load starts from idle.
        manager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.state = 0;
        manager.ad = null;
        manager.isShowing = false;
        ((SplashActivity) activity).routeByResult(3);
        manager.trackShowFailure(manager.model, 4, adError.getCode());
    }

    @Override
    public final void onAdImpression() {
        manager.state = 0;
        // Passes the ad still held, before dismissal clears it.
        manager.trackImpression(4, manager.model, manager.ad);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        manager.state = 0;
        manager.isShowing = true;
    }
}
