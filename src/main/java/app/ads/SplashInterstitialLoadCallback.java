package app.ads;

import host.ActivityContext;
import app.tasks.RetryRunnable;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final OpenBillingManager manager;
    public final ActivityContext activity;

    public SplashInterstitialLoadCallback(OpenBillingManager manager, ActivityContext activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // While retryCount is positive, it retries one second later without touching state or
        // routing. Only the last failure resets state, routes with result 3 and logs. For example,
        // retryCount 2 allows up to three attempts.
        if (manager.retryCount > 0) {
            manager.retryCount--;
            manager.handler.postDelayed(new RetryRunnable(1, this, activity), 1000L);
            return;
        }
        manager.state = 0;
        manager.ad = null;
        ((SplashActivity) activity).routeByResult(3);
        manager.trackLoadFailure(manager.model, 3, adError.getCode());
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        manager.state = 2;
        // The ad is stored before routing with result 2, so the splash screen can find it.
        manager.ad = ad;
        ((SplashActivity) activity).routeByResult(2);
        manager.trackLoaded(manager.model, 3);
    }
}
