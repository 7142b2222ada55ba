/*
 * Runs one of several deferred UI or setup actions, picked by the integer kind given with the
 * target object. Each case casts target to the type its kind expects, so a mismatched pair makes
 * run throw ClassCastException. Cases 0 to 6 swap icons, toggle list and loading views, start an
 * interstitial ad load or schedule a delayed server info update. Case 7 updates an AppStartTrace
 * once. The default case fills a manager's context, package name, log source and application info,
 * then drains its queued events. Cases 0, 3, 4 and 5 catch and print exceptions, so those cases
 * never throw out of run.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SelectAppsActivity;
import com.branevo.extrefastvpn.activities.SelectServerActivity;
import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.perf.metrics.AppStartTrace;

import app.ads.InterstitialLoadCallback;
import app.ads.TaskRunnable;
import app.dialog.LoadingDialog;
import app.net.ServerListManager;
import app.ui.AdFragment;
import app.ui.ConnectFragment;
import app.ui.ConnectTimeoutTimer;
import app.ui.ServerInfoUpdater;
import app.util.AppLogger;
import app.util.FlagHelper;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ActionRunnable implements Runnable {
    /**
     * Object the selected case acts on; its runtime type must match what kind expects.
     */
    public final Object target;
    /**
     * Selects the case in run; kinds above 7 all fall to the default branch.
     */
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
            switch (kind) {
                case 0: {
                    SelectAppsActivity activity = (SelectAppsActivity) target;
                    try {
                        // allSelected picks one of two select-all drawables.
                        if (activity.allSelected) {
                            activity.binding.proxyAllImage.setBackground(AppLogger.getDrawable(activity.activity, R.drawable.dui));
                        } else {
                            activity.binding.proxyAllImage.setBackground(AppLogger.getDrawable(activity.activity, R.drawable.yuanhuan));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 1: {
                    // This case reaches the activity through a SelectAppsCountdown rather than
                    // receiving it directly.
                    SelectAppsActivity activity = ((SelectAppsCountdown) target).activity;
                    // Puts back the normal refresh icon, reversing the grey one that
                    // RefreshClickListener case 0 sets when a refresh starts.
                    activity.binding.refreshImage.setBackground(AppLogger.getDrawable(activity.activity, R.drawable.ic_refresh));
                    break;
                }
                case 2: {
                    SelectServerActivity activity = (SelectServerActivity) target;
                    // Shows the server list and hides the loading view, the reverse of what
                    // RefreshClickListener case 1 does before it requests the list.
                    activity.binding.serverList.setVisibility(View.VISIBLE);
                    activity.binding.loadingView.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    OpenBillingManager manager = (OpenBillingManager) target;
                    try {
                        // The ad unit id comes from the first parameter of the model. The load
                        // result goes to an InterstitialLoadCallback that holds the billing
                        // manager.
                        InterstitialAd.load(manager.context, manager.model.getParam1(), new AdRequest.Builder().build(),
                                new InterstitialLoadCallback(manager));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 4: {
                    ConnectFragment fragment = (ConnectFragment) target;
                    try {
                        // MainActivity.countryModel is the shared static selection; null means no
                        // server is chosen yet, so a web icon and a placeholder string are shown.
                        CountryDataModel selected = MainActivity.countryModel;
                        if (selected == null) {
                            fragment.binding.flagImage.setImageResource(R.drawable.icon_web);
                            fragment.binding.serverNameText.setText(R.string.main_get_date);
                        } else {
                            Drawable drawable = FlagHelper.getFlag(fragment.context, 0, selected.getServerLocation());
                            fragment.binding.flagImage.setImageDrawable(drawable);
                            // Locale.ROOT keeps the upper-casing the same on every device locale.
                            fragment.binding.serverNameText.setText(MainActivity.countryModel.getServerLocation().toUpperCase(Locale.ROOT));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 5: {
                    AdFragment fragment = (AdFragment) target;
                    try {
                        // The dialog is made once and reused on later runs of this case.
                        if (fragment.loadingDialog == null) {
                            fragment.loadingDialog = new LoadingDialog(fragment.context);
                        }
                        // When the dialog is null, nothing is shown, but the delayed update below
                        // is still scheduled.
                        if (fragment.loadingDialog.dialog != null) {
                            fragment.loadingDialog.dialog.show();
                        }
                        // Falls back to a 3 second delay when none is configured
                        ServerListManager config = App.appState;
                        if (config.retryInterval == 0L) {
                            // The default is written back into the shared App.appState, so
                            // every later reader sees 3000, not only this call.
                            config.retryInterval = 3000L;
                        }
                        // ServerInfoUpdater kind 1 runs on the fragment's main handler after
                        // retryInterval milliseconds, for example 3000 ms when nothing was
                        // configured.
                        fragment.mainHandler.postDelayed(new ServerInfoUpdater(fragment, 1), config.retryInterval);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 6: {
                    AdFragment fragment = ((ConnectTimeoutTimer) target).owner;
                    // Restores the normal refresh icon on the fragment that owns the
                    // ConnectTimeoutTimer, reversing the grey one ViewClickListener sets when a
                    // refresh starts.
                    fragment.binding.refreshImage.setBackground(AppLogger.getDrawable(fragment.context, R.drawable.ic_refresh));
                    break;
                }
                case 7: {
                    AppStartTrace trace = (AppStartTrace) target;
                    // The body runs only while trace.yui is null, and it sets that field first, so
                    // later runs of this case do nothing.
                    if (trace.yui == null) {
                        trace.yui = new b8.pj_2();
                        c8.df_2.qm_2 traceBuilder = trace.uz;
                        traceBuilder.plk(trace.tc().eb);
                        b8.pj_2 startTimer = trace.tc();
                        b8.pj_2 recordedTimer = trace.yui;
                        traceBuilder.hgf(recordedTimer.rv - startTimer.rv);
                        trace.uz(trace.uz);
                    }
                    break;
                }
                default: {
                    a8.rv_2 manager = (a8.rv_2) target;
                    g6.tc_2 firebaseApp = manager.yx;
                    firebaseApp.qm();
                    // One statement stores the context in manager.sg and its package name in
                    // manager.yui; both are read again below for the version lookup and the
                    // application info.
                    manager.yui = (manager.sg = firebaseApp.qm).getPackageName();
                    manager.df = s7.qm_2.tc();
                    b8.uz rate = new b8.uz(100L, 1L, TimeUnit.MINUTES);
                    manager.qwe = new a8.eb_2(manager.sg, rate);
                    manager.wer = r7.qm_2.qm();
                    k7.wn_2<f3.uz> transportProvider = manager.ok;
                    s7.qm_2 configResolver = manager.df;
                    s7.yx_2 logSourceFlag;
                    // Locking on the class lets only one shared s7.yx_2 instance be created
                    // lazily, even when several threads reach this point at once.
                    synchronized (s7.yx_2.class) {
                        if (s7.yx_2.qm == null) {
                            s7.yx_2.qm = new s7.yx_2();
                        }
                        logSourceFlag = s7.yx_2.qm;
                    }
                    // Uses the remote log source when it is known, else the stored one, else the default
                    String logSource;
                    if (q7.qm_2.qm) {
                        logSource = "FIREPERF";
                    } else {
                        // A missing remote value gives -1, which is then looked up in the map like
                        // any other key.
                        long longValue = configResolver.qm.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
                        Map<Long, String> logSources = s7.yx_2.wn;
                        b8.tc_2<String> storedValue;
                        // A key that maps to null is treated like a missing key and falls back to
                        // the stored value or "FIREPERF".
                        if (logSources.containsKey(longValue)) {
                            logSource = logSources.get(longValue);
                            if (logSource != null) {
                                // A name found in the map is also saved under this key.
                                configResolver.eb.tc("com.google.firebase.perf.LogSourceName", logSource);
                            } else {
                                storedValue = configResolver.rv(logSourceFlag);
                                logSource = storedValue.wn() ? storedValue.qm() : "FIREPERF";
                            }
                        } else {
                            storedValue = configResolver.rv(logSourceFlag);
                            logSource = storedValue.wn() ? storedValue.qm() : "FIREPERF";
                        }
                    }
                    // manager.pj is built only after logSource is settled, so it gets exactly one
                    // of the three choices.
                    manager.pj = new a8.qm_2(transportProvider, logSource);
                    r7.qm_2 stateMonitor = manager.wer;
                    a8.rv_2 instance = a8.rv_2.zzzz;
                    // Registers the static a8.rv_2.zzzz instance, not necessarily manager, through
                    // a WeakReference, so stateMonitor.il does not keep that instance from being
                    // collected.
                    WeakReference reference = new WeakReference<>(instance);
                    // The add takes the lock on the il list itself.
                    synchronized (stateMonitor.il) {
                        stateMonitor.il.add(reference);
                    }
                    c8.eb_2.qm_2 appInfoBuilder = c8.eb_2.kkkk();
                    manager.rty = appInfoBuilder;
                    g6.tc_2 app = manager.yx;
                    app.qm();
                    String appId = app.eb.wn;
                    // Each builder's wer() is called before its rv is written, and this holds for
                    // every field set below.
                    appInfoBuilder.wer();
                    c8.eb_2.vvvvv(appInfoBuilder.rv, appId);
                    p8.plk_2.qm_2 androidInfoBuilder = c8.qm_2.dddd();
                    String packageName = manager.yui;
                    androidInfoBuilder.wer();
                    c8.qm_2.vvvvv((c8.qm_2) androidInfoBuilder.rv, packageName);
                    androidInfoBuilder.wer();
                    c8.qm_2.bbbb((c8.qm_2) androidInfoBuilder.rv);
                    Context appContext = manager.sg;
                    String versionName;
                    try {
                        // A null versionName or a NameNotFoundException both yield an empty
                        // string, so the setter below never receives null.
                        versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
                        if (versionName == null) {
                            versionName = "";
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        versionName = "";
                    }
                    androidInfoBuilder.wer();
                    c8.qm_2.nnnn((c8.qm_2) androidInfoBuilder.rv, versionName);
                    appInfoBuilder.wer();
                    c8.eb_2.aaaa(appInfoBuilder.rv, (c8.qm_2) androidInfoBuilder.df());
                    manager.tc.set(true);
                    // Polls until the queue is empty; a null poll result is skipped. Each event
                    // runs on manager.ah as TaskRunnable kind 7, not on this thread.
                    while (!manager.rv.isEmpty()) {
                        a8.wn_2 pendingEvent = manager.rv.poll();
                        if (pendingEvent != null) {
                            manager.ah.execute(new TaskRunnable(7, manager, pendingEvent));
                        }
                    }
                    break;
                }
            }

    }
}
