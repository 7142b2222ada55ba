/*
 * Decides what happens when the splash screen ends. With no billing manager, no model or no ready
 * ad, mode 0 just finishes the splash. Otherwise it attaches a full-screen callback and, while
 * isFirstRun is set, posts a task to the manager's handler. A model param 4 of 2 selects the
 * interstitial ad with TaskRunnable, and other values select the app-open ad with AdTaskRunnable.
 * Any other mode starts a SplashPollTimer stored as the activity's retryTimer.
 */
package app.callbacks;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.branevo.extrefastvpn.model.BillingModel;

import app.ads.AdManagerBase;
import app.ads.AppOpenFullScreenCallback;
import app.ads.SplashFullScreenCallback;
import app.tasks.AdTaskRunnable;

public final class SplashTask implements Runnable {

    public final SplashActivity activity;
    public final int mode;

    public SplashTask(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                OpenBillingManager mgr = App.instance.billingManager;
                if (mgr != null) {
                    SplashActivity context = activity.context;
                    // createModel may still return null, which the next check handles by finishing
                    // the splash.
                    if (mgr.model == null) {
                        mgr.model = AdManagerBase.createModel(mgr.context, 0);
                    }

                    BillingModel model = mgr.model;
                    if (model == null) {
                        context.finish();
                    } else if (model.getParam4() == 2) {
                        if (mgr.model == null) {
                            mgr.model = AdManagerBase.createModel(mgr.context, 0);
                        }

                        try {
                            if (!mgr.isAdReady()) {
                                // When no ad is ready the splash finishes first and then a fresh
                                // load is started.
                                context.finish();
                                mgr.loadAd();
                            } else {
                                mgr.ad.setFullScreenContentCallback(new SplashFullScreenCallback(mgr, context));
                                if (App.instance.isFirstRun) {
                                    mgr.handler.post(new TaskRunnable(3, mgr, context));
                                } else {
                                    // In the background nothing is shown: close the splash.
                                    context.finish();
                                }
                            }
                        } catch (Exception e) {
                            // Errors finish the splash and reset the manager state to 0.
                            context.finish();
                            mgr.state = 0;
                        }
                    } else {
                        if (mgr.model == null) {
                            mgr.model = AdManagerBase.createModel(mgr.context, 0);
                        }

                        try {
                            if (!mgr.isAdReady()) {
                                context.finish();
                                mgr.loadAd();
                            } else {
                                mgr.appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(mgr, context));
                                if (App.instance.isFirstRun) {
                                    mgr.handler.post(new AdTaskRunnable(3, mgr, context));
                                } else {
                                    // In the background nothing is shown: close the splash.
                                    context.finish();
                                }
                            }
                        } catch (Exception e) {
                            context.finish();
                            mgr.state = 0;
                        }
                    }
                } else {
                    activity.context.finish();
                }
                break;
            }
            default: {
                try {
                    // Creating and starting the timer are guarded, so a failure only prints its
                    // trace.
                    activity.retryTimer = new SplashPollTimer(activity);
                    activity.retryTimer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
