/*
 * Handles full-screen events for an InterstitialManager's ad shown in MainActivity. Each event
 * resets state to 0. Dismissal and show failure clear the ad and isShowing, then call
 * onAdFinished(true). Only dismissal calls load() to fetch the next ad. Impressions and show
 * failures log type 11, clicks type 12.
 */
package app.ads;

import com.branevo.extrefastvpn.activities.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class MainFullScreenCallback extends FullScreenContentCallback {

    public final InterstitialManager adManager;
    public final MainActivity activity;

    public MainFullScreenCallback(InterstitialManager adManager, MainActivity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        adManager.state = 0;
        adManager.trackClick(adManager.model, 12);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        adManager.state = 0;
        adManager.ad = null;
        adManager.isShowing = false;
        activity.onAdFinished(true);
        // The reload runs after state and ad are cleared, so it starts from an idle slot; a failed
        // show does not reload.
        adManager.load();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        adManager.state = 0;
        adManager.ad = null;
        adManager.isShowing = false;
        activity.onAdFinished(true);
        adManager.trackShowFailure(adManager.model, 11, adError.getCode());
    }

    @Override
    public final void onAdImpression() {
        adManager.state = 0;
        // Passes the slot's current ad so its paid listener can be attached once the impression is
        // counted.
        adManager.trackImpression(11, adManager.model, adManager.ad);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        adManager.state = 0;
        adManager.isShowing = true;
    }
}
