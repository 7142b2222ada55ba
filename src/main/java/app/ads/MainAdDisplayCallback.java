/*
 * Reacts to full-screen events of the main interstitial held by a MainAdManager. Every event first
 * drops state to 0. Dismissal and show failure also clear the ad and isShowing, then hand control
 * back with MainActivity.onAdFinished(false). Impressions and show failures log type 18, clicks
 * type 19. No event here starts another load.
 */
package app.ads;

import com.branevo.extrefastvpn.activities.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class MainAdDisplayCallback extends FullScreenContentCallback {

    public final MainAdManager adManager;
    public final MainActivity activity;

    public MainAdDisplayCallback(MainAdManager adManager, MainActivity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        adManager.state = 0;
        adManager.trackClick(adManager.model, 19);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        adManager.state = 0;
        adManager.ad = null;
        adManager.isShowing = false;
        // The activity is notified on dismissal as well as on failure, so its flow continues
        // whether or not the ad was seen.
        activity.onAdFinished(false);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        adManager.state = 0;
        adManager.ad = null;
        adManager.isShowing = false;
        activity.onAdFinished(false);
        adManager.trackShowFailure(adManager.model, 18, adError.getCode());
    }

    @Override
    public final void onAdImpression() {
        adManager.state = 0;
        // Uses the ad still held in the slot; it is only cleared later, on dismissal or failure.
        adManager.trackImpression(18, adManager.model, adManager.ad);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        adManager.state = 0;
        adManager.isShowing = true;
    }
}
