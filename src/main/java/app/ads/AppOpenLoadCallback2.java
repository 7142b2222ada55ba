/*
 * Handles the result of an app-open ad load for the splash screen. While the manager's retryCount
 * allows, a failure schedules a retry; once retries run out, the ad is cleared and the splash is
 * routed with code 3. A successful load stores the ad, sets state 2 and routes with code 2.
 */
package app.ads;

import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.billing.OpenBillingManager;

import app.tasks.RetryRunnable;

import host.ActivityContext;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback2 extends AppOpenAd.AppOpenAdLoadCallback {
    public final OpenBillingManager billing;
    public final ActivityContext callback;

    public AppOpenLoadCallback2(OpenBillingManager billing, ActivityContext callback) {
        this.billing = billing;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        try {
            // Each failure spends one retry. With retryCount at 2 the load is retried twice, one
            // second apart, and the third failure takes the else branch.
            if (billing.retryCount > 0) {
                billing.retryCount--;
                billing.handler.postDelayed(new RetryRunnable(4, this, callback), 1_000L);
            } else {
                billing.state = 0;
                billing.appOpenAd = null;
                ((SplashActivity) callback).routeByResult(3);
                billing.trackLoadFailure(billing.model, 3, error.getCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        try {
            billing.loadedAt = new Date().getTime();
            billing.state = 2;
            billing.appOpenAd = appOpenAd;
            ((SplashActivity) callback).routeByResult(2);
            billing.trackLoaded(billing.model, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
