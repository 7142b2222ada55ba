/*
 * Loads and shows one splash-screen app-open ad on the main thread. The constructor registers the
 * manager with the process lifecycle. loadAd starts a request once its guards pass, and showAd
 * either shows the ready ad or reports a result code back to the splash activity. The model's
 * getParam4() picks the ad object: 2 uses the inherited ad field, and any other value uses
 * appOpenAd with an age check on loadedAt. The fields model, state, isShowing and handler come
 * from AdManagerBase and are shared with the callbacks built from this instance.
 */
package com.branevo.extrefastvpn.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.ViewRunnable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads.AdManagerBase;
import app.ads.SplashAppOpenCallback;
import app.ads.SplashOpenAdCallback;
import app.callbacks.ActionRunnable;

public class OpenBillingManager extends AdManagerBase implements LifecycleObserver {
    /**
     * Millisecond timestamp that isAdReady subtracts from the current time on the appOpenAd path.
     */
    public long loadedAt;
    public AppOpenAd appOpenAd;
    /**
     * ExtAppProcess reads this to decide whether to open SplashActivity when the app returns to
     * the foreground.
     */
    public Activity activity;
    public int loadMode = 2;
    // splash load retries left (the load callbacks count it down)
    public int retryCount = 2;

    public OpenBillingManager(App application) {
        this.context = application.getApplicationContext();
        // A main-looper handler, so the posted load runnables run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Starts at most one load. It returns early when an ad is ready, a request is already in
     * flight (state 1), App.activeCount is not 2, or no model can be built. A loaded app-open ad
     * past its 4 hours (state 2, not ready) is replaced.
     */
    public final void loadAd() {
        try {
            if (isAdReady()) return;
            if (state == 1) return;
            if (App.activeCount != 2) return;
            model = AdManagerBase.createModel(context, 0);
            if (model == null) return;
            // State is set to 1 before the post, so a second call made before the runnable runs
            // returns at the state check.
            state = 1;
            requestedAt = System.currentTimeMillis();
            isShowing = false;
            // The handler is recreated if it was cleared, because the post below needs it.
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // The same getParam4() branch as isAdReady and showAd, so the load and the readiness
            // check use the same ad type.
            if (model.getParam4() == 2) {
                handler.post(new ActionRunnable(this, 3));
            } else {
                handler.post(new ViewRunnable(this, 8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isAdReady() {
        if (model == null) {
            return false;
        }
        // While isShowing is true, neither path counts as ready. For example, an appOpenAd loaded
        // 3 h ago gives 10800000 < 14400000, so it is ready; at 5 h it gives 18000000 and is not.
        return model.getParam4() == 2
                ? (ad != null && !isShowing)
                : (appOpenAd != null && !isShowing && (new Date()).getTime() - this.loadedAt < 14400000L);
    }

    /**
     * Result code 1 means no model could be built, and 3 means the ad was not ready or showing
     * threw. When an ad is shown, the attached full-screen callback handles the rest.
     */
    public final void showAd(SplashActivity currentActivity, SplashActivity callback) {
        if (model == null) {
            model = AdManagerBase.createModel(context, 0);
        }
        if (model == null) {
            callback.routeByResult(1);
            return;
        }
        if (model.getParam4() == 2) {
            if (model == null) {
                model = AdManagerBase.createModel(context, 0);
            }
            try {
                if (!isAdReady()) {
                    callback.routeByResult(3);
                } else {
                    ad.setFullScreenContentCallback(new SplashOpenAdCallback(this, callback));
                    // The ad is shown only while App.instance.isFirstRun is set by ExtAppProcess.
                    // Otherwise the callback is attached but nothing is shown and routeByResult is
                    // not called.
                    if (!(App.instance.isFirstRun && currentActivity != null)) {
                        return;
                    }
                    ad.show(currentActivity);
                }
            } catch (Exception e) {
                // Resetting state to 0 lets the next loadAd pass its in-flight check.
                state = 0;
                callback.routeByResult(3);
            }
        } else {
            if (model == null) {
                model = AdManagerBase.createModel(context, 0);
            }
            try {
                // Only this appOpenAd path starts a new load when the ad is not ready.
                if (!isAdReady()) {
                    callback.routeByResult(3);
                    loadAd();
                } else {
                    appOpenAd.setFullScreenContentCallback(new SplashAppOpenCallback(this, callback));
                    if (!(App.instance.isFirstRun && currentActivity != null)) {
                        return;
                    }
                    appOpenAd.show(currentActivity);
                }
            } catch (Exception e) {
                callback.routeByResult(3);
                state = 0;
            }
        }
    }
}
