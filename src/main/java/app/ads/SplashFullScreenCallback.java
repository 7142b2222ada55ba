/*
 * Handles full-screen events for the splash ad stored in OpenBillingManager.ad, keeping the
 * manager's state, ad and showing flag in step with what is on screen. Closing the ad or failing
 * to show it finishes the splash activity and clears the ad, but only the dismissal path loads
 * another. Clicks, impressions and show failures are each reported through the manager's track
 * methods.
 */
package app.ads;

import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashFullScreenCallback extends FullScreenContentCallback {
    public final OpenBillingManager billing;
    public final SplashActivity splash;


    public SplashFullScreenCallback(OpenBillingManager billing, SplashActivity splash) {
        this.billing = billing;
        this.splash = splash;
    }

    @Override public void onAdClicked() {

        billing.state = 0;

        billing.trackClick(billing.model, 5);
    }

    @Override public void onAdDismissedFullScreenContent() {
        splash.finish();
        billing.state = 0;
        billing.ad = null;
        billing.isShowing = false;
        billing.loadAd();
    }

    @Override public void onAdFailedToShowFullScreenContent(AdError adError) {
        splash.finish();
        billing.state = 0;
        billing.ad = null;
        billing.isShowing = false;
        billing.trackShowFailure(billing.model, 4, adError.getCode());
    }

    @Override public void onAdImpression() {
        billing.state = 0;

        // The ad is still set here, since only the dismissal and show-failure callbacks null it.
        billing.trackImpression(4, billing.model, billing.ad);
    }

    @Override public void onAdShowedFullScreenContent() {

        billing.state = 0;
        billing.isShowing = true;
    }

}
