/*
 * Reacts to the full-screen lifecycle of an app-open ad shown over the splash screen by updating
 * the shared OpenBillingManager fields and reporting each event through its track methods.
 * Dismissal and show failure both finish the splash activity and clear appOpenAd and the showing
 * flag, but only dismissal starts loading a replacement. An impression stamps the show time and
 * hands the ad to a PaidEventRunnable2 on the manager's handler.
 */
package app.ads;

import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.branevo.extrefastvpn.model.BillingModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final OpenBillingManager billing;
    public final SplashActivity splash;


    public AppOpenFullScreenCallback(OpenBillingManager billing, SplashActivity splash) {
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
        billing.appOpenAd = null;
        billing.isShowing = false;
        billing.loadAd();
    }

    @Override public void onAdFailedToShowFullScreenContent(AdError adError) {
        splash.finish();
        billing.state = 0;
        billing.appOpenAd = null;
        billing.isShowing = false;
        billing.trackShowFailure(billing.model, 4, adError.getCode());
    }

    @Override public void onAdImpression() {
        billing.state = 0;
        BillingModel model = billing.model;
        // The ad is read now, so the posted runnable attaches its listener to this ad even if
        // appOpenAd is cleared before the runnable runs.
        AppOpenAd ad = billing.appOpenAd;
        billing.shownAt = System.currentTimeMillis();
        try {
            billing.handler.post(new PaidEventRunnable2(billing, ad, model));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onAdShowedFullScreenContent() {

        billing.state = 0;
        billing.isShowing = true;
    }
}
