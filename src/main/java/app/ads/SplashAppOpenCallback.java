/*
 * Handles full-screen events for the splash app-open ad in an OpenBillingManager. Each event
 * resets state to 0. Dismissal and show failure clear appOpenAd and isShowing, then route
 * SplashActivity with result 3. Only dismissal reloads. Show failures log type 4, clicks type 5.
 */
package app.ads;

import host.ActivityContext;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.branevo.extrefastvpn.model.BillingModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class SplashAppOpenCallback extends FullScreenContentCallback {

    public final OpenBillingManager manager;
    public final ActivityContext activity;

    /**
     * Stored as ActivityContext and cast back to SplashActivity when routing.
     */
    public SplashAppOpenCallback(OpenBillingManager manager, SplashActivity activity) {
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
        manager.appOpenAd = null;
        manager.isShowing = false;
        ((SplashActivity) activity).routeByResult(3);
        // Reload happens after routing, with appOpenAd already null.
        manager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.state = 0;
        manager.appOpenAd = null;
        manager.isShowing = false;
        ((SplashActivity) activity).routeByResult(3);
        manager.trackShowFailure(manager.model, 4, adError.getCode());
    }

    @Override
    public final void onAdImpression() {
        manager.state = 0;
        // Captures model and ad before stamping shownAt, then posts PaidEventRunnable2 to attach
        // the paid listener. This matches trackImpression, which takes only an InterstitialAd.
        BillingModel model = manager.model;
        AppOpenAd appOpenAd = manager.appOpenAd;
        manager.shownAt = System.currentTimeMillis();
        try {
            manager.handler.post(new PaidEventRunnable2(manager, appOpenAd, model));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        manager.state = 0;
        manager.isShowing = true;
    }
}
