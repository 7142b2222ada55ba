/*
 * Tracks the full-screen lifecycle of the interstitial held by MainAdLoader, resetting its state
 * on every event and reporting clicks, impressions and show failures. When the ad closes or fails
 * to show, the ad and showing flag are cleared and MainActivity returns to its first tab. Only a
 * normal dismissal triggers loading the next ad.
 */
package app.ads;

import com.branevo.extrefastvpn.activities.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class MainAdCallback extends FullScreenContentCallback {
    public final MainAdLoader adManager;
    public final MainActivity activity;


    public MainAdCallback(MainAdLoader adManager, MainActivity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override public void onAdClicked() {

        adManager.state = 0;

        adManager.trackClick(adManager.model, 29);
    }

    @Override public void onAdDismissedFullScreenContent() {

        adManager.state = 0;
        adManager.ad = null;
        adManager.isShowing = false;
        activity.goToFirstTab();
        adManager.loadAd();
    }

    @Override public void onAdFailedToShowFullScreenContent(AdError adError) {
        adManager.state = 0;
        adManager.ad = null;
        adManager.isShowing = false;
        activity.goToFirstTab();
        adManager.trackShowFailure(adManager.model, 28, adError.getCode());
    }

    @Override public void onAdImpression() {
        adManager.state = 0;

        // The current ad is still set here, because only the dismissal and show-failure callbacks
        // clear it.
        adManager.trackImpression(28, adManager.model, adManager.ad);
    }

    @Override public void onAdShowedFullScreenContent() {

        adManager.state = 0;
        adManager.isShowing = true;
    }
}
