/*
 * Handles full-screen events for the server-list interstitial. Each event resets state to 0.
 * Dismissal and show failure clear the ad and isShowing, then close SelectServerActivity. Only
 * dismissal starts a new load. Impressions and show failures log type 31, clicks type 32.
 */
package app.ads;

import com.branevo.extrefastvpn.activities.SelectServerActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SelectServerAdCallback extends FullScreenContentCallback {

    public final ServerAdManager adManager;
    public final SelectServerActivity activity;

    public SelectServerAdCallback(ServerAdManager adManager, SelectServerActivity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        adManager.state = 0;
        adManager.trackClick(adManager.model, 32);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        adManager.state = 0;
        adManager.ad = null;
        adManager.isShowing = false;
        // The activity is finished before the reload. loadAd then passes its checks because ad is
        // null and state is 0.
        activity.finish();
        adManager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        adManager.state = 0;
        adManager.ad = null;
        adManager.isShowing = false;
        // A failed show closes the screen too, so the user is never left waiting on an ad.
        activity.finish();
        adManager.trackShowFailure(adManager.model, 31, adError.getCode());
    }

    @Override
    public final void onAdImpression() {
        adManager.state = 0;
        adManager.trackImpression(31, adManager.model, adManager.ad);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        adManager.state = 0;
        adManager.isShowing = true;
    }
}
