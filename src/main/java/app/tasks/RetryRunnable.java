/*
 * Starts splash-screen ad loads or, for kind 2, attaches a paid-event listener to a native ad.
 * target and payload change meaning with kind: payload is the ActivityContext to route on failure
 * in kinds 1, 3 and 4, but the NativeAd itself in kind 2. Every load that throws before starting
 * sends the splash on through routeByResult(3).
 */
package app.tasks;

import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AppOpenLoadCallback2;
import app.ads.SplashInterstitialLoadCallback;
import app.ui.AnalyticsCallback;
import host.ActivityContext;

// Ad-load runnable; kind 1 retries the splash interstitial, 2 attaches the detail page's paid
// listener, 3 loads the splash interstitial, 4 retries the splash app-open ad.
public final class RetryRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public RetryRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                SplashInterstitialLoadCallback callback = (SplashInterstitialLoadCallback) target;
                // A retry reuses the same callback, so its manager carries over to the new
                // attempt.
                load(callback.manager, callback);
                return;
            }
            case 2:
                ((NativeAd) payload).setOnPaidEventListener(new AnalyticsCallback(target));
                return;
            case 3: {
                OpenBillingManager manager = (OpenBillingManager) target;
                // A first load builds a new callback around the manager and the payload's
                // ActivityContext.
                load(manager, new SplashInterstitialLoadCallback(manager, (ActivityContext) payload));
                return;
            }
            default: {
                AppOpenLoadCallback2 callback = (AppOpenLoadCallback2) target;
                OpenBillingManager manager = callback.billing;
                try {
                    // The same callback is passed again, so results reach the object that asked
                    // for the retry.
                    AppOpenAd.load(manager.context, manager.model.getParam1(), new AdRequest.Builder().build(), callback);
                } catch (Exception e) {
                    // A load that cannot start would leave the splash waiting: go on to main.
                    e.printStackTrace();
                    ((ActivityContext) payload).routeByResult(3);
                }
                return;
            }
        }
    }

    /**
     * Shared by kinds 1 and 3. It takes the failure route from this runnable's payload, so payload
     * must be an ActivityContext in both.
     */
    private void load(OpenBillingManager manager, SplashInterstitialLoadCallback callback) {
        try {
            InterstitialAd.load(manager.context, manager.model.getParam1(), new AdRequest.Builder().build(), callback);
        } catch (Exception e) {
            e.printStackTrace();
            ((ActivityContext) payload).routeByResult(3);
        }
    }
}
