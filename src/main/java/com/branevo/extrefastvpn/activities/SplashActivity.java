/*
 * Drives the launch screen. It binds the splash views and, unless App.isDebug is set, sends an IP
 * lookup plus parallel server-list and ad-config requests through one Volley queue; it then routes
 * to the main screen or hands control to the billing manager's ad flow. Two integer fields carry
 * the outcome: state holds blocking conditions stored by handleState, and goToMain opens the main
 * screen only when state is 3; pendingRoute holds the result given to routeByResult. While the
 * first-run flag showExtService is true, both handlers only record their value, and retry clears
 * the flag and replays what was recorded. Response parsing fills appStr, splashDelay and shared
 * settings on App.appState, which later steps read.
 */
package com.branevo.extrefastvpn.activities;

import app.callbacks.ScreenRunnable;
import app.util.AppLogger;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.FlagHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdManagerBase;
import app.ads.TaskRunnable;
import callbacks.AdErrorListener;
import app.callbacks.AdInitListener;
import app.callbacks.ConfigResponseListener;
import app.callbacks.DialogRunnable;
import app.callbacks.FetchCallback;
import app.callbacks.InstallReferrerListener;
import app.callbacks.MultiCallback;
import app.callbacks.RefreshClickListener;
import app.callbacks.ServerResponseListener;
import app.callbacks.ShowDialogRunnable;
import app.callbacks.SplashClickListener;
import app.callbacks.SplashPollTimer;
import app.callbacks.SplashTask;
import app.callbacks.SplashTimer;
import app.dialog.MessageDialog;
import app.dialog.TermsDialog;
import app.net.DeviceInfo;
import app.net.ParamSyncManager;
import app.net.ServerListManager;

import databinding.ActivitySplashBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.core.RefreshRemoteConfigService;
import com.branevo.extrefastvpn.model.BillingGlobalModel;
import com.branevo.extrefastvpn.model.BillingModel;
import com.branevo.extrefastvpn.model.BillingOrigin;
import com.branevo.extrefastvpn.model.ConfigDataModel;
import com.branevo.extrefastvpn.model.ConfigOrigin;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.branevo.extrefastvpn.model.CountryParent;
import com.branevo.extrefastvpn.model.HttpResult;
import com.branevo.extrefastvpn.model.ServerPointModel;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.tasks.RetryRunnable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.android.installreferrer.api.InstallReferrerClient;

import host.ActivityContext;

import app.request.ParamRequest;

import app.analytics.Analytics;

public class SplashActivity extends BaseActivity implements ActivityContext {
    public ActivitySplashBinding binding;
    public RequestQueue requestQueue;
    public SplashTimer splashTimer;
    public SplashPollTimer retryTimer;
    public SplashActivity activityHost;
    public String countryName;
    public String countryCode;
    public MessageDialog messageDialog;
    public InstallReferrerClient referrerClient;
    public FirebaseAnalytics analytics;
    /**
     * Non-null from onCreate until goToMain finishes the activity; goToMain then nulls it, and any
     * later call returns early at its null check.
     */
    public SplashActivity context;
    /**
     * Milliseconds. applyConfig replaces it with the config's splash time times 1000, and
     * loadSplashAd restores 15000 if that leaves it at 0.
     */
    public long splashDelay = 15000L;
    /**
     * Replaced by the server list's sm value in parseServerList and forwarded to MainActivity as
     * the "appStr" extra.
     */
    public String appStr = "0,0";
    /**
     * 0 at start or after a reset; handleState stores 1, 2 or 4, goToMain opens the main screen
     * only when it is 3, and retry replays it.
     */
    public int state = 0;
    /**
     * Last value given to routeByResult, kept so retry can replay it once the terms flag is
     * cleared.
     */
    public int pendingRoute = 0;
    /**
     * Copy of the "show_ext_service" preference; while it is true, handleState and routeByResult
     * only store their argument.
     */
    public boolean showExtService = false;
    /**
     * Set only on the App.isDebug path of onCreate; onPause logs screen time only when it is true.
     */
    public boolean reportedEarly = false;
    public long startTime = 0L;
    /**
     * Value of the shared syncRetries counter, taken in onStart before the counter is incremented.
     */
    public int launchCount = 0;
    /**
     * Makes reportUsage log at most once per activity instance.
     */
    public boolean usageReported = false;


    /**
     * Runs the default back handling, then plays a slide-in-left / slide-out-right transition.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    /**
     * Binds the layout, then takes one of three paths: the one-shot App.isDebug path, the
     * first-run terms path, or the normal path that shows the version and starts the requests
     * directly.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // id tracks the view being looked up, so the exception at the end names the first missing
        // one; for example, a missing lottie view leaves id at splash_view_lottie.
        int id = R.id.splash_view_image;
        ImageView logo = (ImageView) AppLogger.findChildViewById(R.id.splash_view_image, root);
        if (logo != null) {
            id = R.id.splash_view_lottie;
            LottieAnimationView animation = (LottieAnimationView) AppLogger.findChildViewById(R.id.splash_view_lottie, root);
            if (animation != null) {
                id = R.id.splash_view_version;
                TextView versionText = (TextView) AppLogger.findChildViewById(R.id.splash_view_version, root);
                if (versionText != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    binding = new ActivitySplashBinding(layout, logo, animation, versionText);
                    setContentView(layout);

                    // Created before branching because the App.isDebug path posts to it at once,
                    // and later steps post through it as well.
                    handler = new Handler(Looper.getMainLooper());

                    context = SplashActivity.this;
                    analytics = FirebaseAnalytics.getInstance(this);

                    // The flag is cleared so this path runs for one launch only; it sends no
                    // network request and only schedules a SplashTask.
                    if (App.isDebug) {
                        reportedEarly = true;
                        App.isDebug = false;

                        showVersion();

                        ServerListManager sl = App.appState;
                        // A retryCount of 0 falls back to 3 seconds, so the task below runs after
                        // 3000 ms; a stored 5 would give 5000 ms.
                        if (sl.retryCount == 0) {
                            sl.retryCount = 3;
                        }

                        handler.postDelayed(new SplashTask(this, 0), sl.retryCount * 1000L);
                        return;
                    }

                    // activityHost is the target handed to callbacks and to the ad manager;
                    // fetchServersAndAds calls handleState on it.
                    activityHost = SplashActivity.this;

                    requestQueue = Volley.newRequestQueue(SplashActivity.this);
                    // Clearing the cache makes this queue's requests go to the network instead of
                    // reusing cached replies.
                    requestQueue.getCache().clear();

                    SharedPreferences spf = getSharedPreferences("extre_spf", MODE_PRIVATE);
                    // Defaults to true, so the first launch takes the terms path; retry later
                    // stores false.
                    boolean shouldRelease = spf.getBoolean("show_ext_service", true);
                    showExtService = shouldRelease;

                    // On the terms path the requests still start, but their results are only
                    // recorded until retry clears showExtService; the version text and animation
                    // start in retry rather than here.
                    if (shouldRelease) {
                        new TermsDialog(context);
                        try {
                            fetchIp();
                            fetchServersAndAds();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A separate try, so a failure while starting the requests does not stop
                        // the install-referrer connection, whose listener receives this activity.
                        try {
                            SplashActivity referrerContext = this.context;
                            if (referrerContext == null) {
                                throw new IllegalArgumentException("Please provide a valid Context.");
                            }
                            referrerClient = InstallReferrerClient.newBuilder(referrerContext).build();
                            referrerClient.startConnection(new InstallReferrerListener(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showVersion();

                        try {
                            fetchIp();
                            fetchServersAndAds();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            }
        }
        // Reached only when a required view is missing.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Releases the queued requests, the dialog, the timers and the referrer connection; any
     * exception is printed so that super.onDestroy still runs.
     */
    @Override
    public final void onDestroy() {
        try {
            if (requestQueue != null) {
                // These tags match those set in fetchIp and fetchServersAndAds. Cancelling them
                // keeps responses from reaching a destroyed activity; stopping ends the threads.
                requestQueue.cancelAll("get_ip");
                requestQueue.cancelAll("server");
                requestQueue.cancelAll("ad");
                requestQueue.stop();
            }
            // Dismissing here keeps the dialog's window from outliving the activity.
            if (messageDialog != null) {
                messageDialog.dismiss();
            }
            if (splashTimer != null) {
                splashTimer.cancel();
            }
            if (retryTimer != null) {
                retryTimer.cancel();
            }
            // Close the install referrer connection
            if (referrerClient != null) {
                referrerClient.endConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Logs the time since onStart only on the App.isDebug path; for example, a startTime of 1000
     * with now at 4500 logs 3500 ms together with this launch's count.
     */
    @Override
    public final void onPause() {
        super.onPause();

        try {
            if (reportedEarly) {
                Long millis = (new Date()).getTime() - this.startTime;
                Analytics.logScreenTime(0, this.launchCount, millis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each start takes the current syncRetries as launchCount and then increments the shared
     * counter, so a counter of 2 gives launchCount 2 and leaves 3; startTime is reset for the
     * screen-time logs.
     */
    @Override
    public final void onStart() {
        super.onStart();
        try {
            ParamSyncManager vpn = App.vpnController;
            this.launchCount = vpn.syncRetries;
            vpn.syncRetries = vpn.syncRetries + 1;

            this.startTime = (new Date()).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes Mobile Ads and then prepares the billing manager for a splash ad. It routes
     * straight toward the main screen when no ad model exists or when setup throws; otherwise it
     * hands off to a runnable posted on the manager's main-thread handler.
     */
    public final void loadSplashAd() {
        MobileAds.initialize(context, new AdInitListener());
        // Guards against a config that set the splash time to 0.
        if (splashDelay == 0L) {
            splashDelay = 15000L;
        }
        handler.post(new ScreenRunnable(this, 5));
        AdManagerBase manager = App.instance.billingManager;
        SplashActivity callbackHost = this.activityHost;
        try {
            // A null model means there is no ad, so result 1 continues toward the main screen.
            if ((manager.model = AdManagerBase.createModel(manager.context, 0)) == null) {
                callbackHost.routeByResult(1);
            } else {
                manager.state = 1;
                manager.requestedAt = System.currentTimeMillis();
                manager.isShowing = false;
                // The handler is created on the main looper the first time and reused on later
                // calls.
                if (manager.handler == null) {
                    manager.handler = new Handler(Looper.getMainLooper());
                }
                // A param4 of 2 selects RetryRunnable with 3; any other value selects TaskRunnable
                // with 0.
                if (manager.model.getParam4() == 2) {
                    manager.handler.post(new RetryRunnable(3, manager, callbackHost));
                } else {
                    manager.handler.post(new TaskRunnable(0, manager, callbackHost));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Result 3 takes the same goToMain branch as 1 in routeByResult.
            callbackHost.routeByResult(3);
        }
    }

    /**
     * Shows "Version:" followed by the app version and starts the Lottie animation.
     */
    public final void showVersion() {
        String version = "Version:" + DeviceInfo.getAppVersion(context);
        binding.versionText.setText(version);
        binding.animationView.playAnimation();
    }

    /**
     * Returns true only when the response holds at least one server. As side effects it stores
     * appStr, hands the servers to a DialogRunnable on a new thread and starts
     * RefreshRemoteConfigService.
     */
    public final boolean parseServerList(String response) {
        HttpResult<CountryParent> resp = JSON.parseObject(response, new CountryParentType());
        if (resp != null && resp.getData() != null) {
            CountryParent parent = resp.getData();
            // appStr is stored before the emptiness checks, so it changes even when false is
            // returned.
            this.appStr = parent.getSm();
            if ((parent.getVl() == null)
                    && parent.getWe() == null) {
                return false;
            }

            List<CountryDataModel> all = new ArrayList<>();
            // A set, so servers that share the same ne value add only one entry.
            Set<String> countries = new HashSet<String>();
            if (parent.getVl() != null) {
                for (ServerPointModel s : parent.getVl()) {
                    countries.add(s.getNe());

                    // vl servers are tagged mode 1 and we servers mode 2, each with speed 9999;
                    // for example, 2 vl entries and 1 we entry give 3 models.
                    s.setModeType(1);
                    s.setSpeed(9999);
                    CountryDataModel model = new CountryDataModel(s);
                    all.add(model);
                }
            }

            if (parent.getWe() != null) {
                for (ServerPointModel s : parent.getWe()) {
                    countries.add(s.getNe());
                    s.setModeType(2);
                    s.setSpeed(9999);
                    CountryDataModel model = new CountryDataModel(s);

                    all.add(model);
                }
            }

            // Both lists present but empty also returns false.
            if (all.isEmpty()) {
                return false;
            }

            // The parsed data is processed off the main thread.
            new Thread(new DialogRunnable(all, parent, countries, 1)).start();

            try {
                Intent intent = new Intent(context, RefreshRemoteConfigService.class);
                // From Android 8.0 on, this start has to go through startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            } catch (Exception e) {
                // A failed service start does not change the result.
                e.printStackTrace();
            }

            return true;
        }
        return false;
    }

    /**
     * Parses the ad-config response. The global block goes to applyConfig, and each ad entry is
     * stored in App.appState.billingMap under its ad place. Exceptions are printed, so entries
     * added before a failure stay in place.
     */
    public final void applyBillingConfig(String response) {
        try {
            HttpResult<BillingGlobalModel> result = JSON.parseObject(
                    response, new BillingGlobalType()
            );
            if (result != null && result.getData() != null) {
                // Config is applied before the ad entries, so the timing values change even if the
                // ad loop fails later.
                if (result.getData().getGlobal() != null)
                    applyConfig(result.getData().getGlobal());

                if (result.getData().getAds() != null) {
                    if (result.getData().getAds().length > 0) {
                        for (BillingOrigin billingOrigin : result.getData().getAds())
                            App.appState.billingMap.put(billingOrigin.getAdPlace(), new BillingModel(billingOrigin));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies timing values into App.appState, converting seconds to milliseconds; for example, a
     * loadParam of 3 gives a retryInterval of 3000.
     */
    public final void applyConfig(ConfigOrigin origin) {
        try {
            ConfigDataModel model = new ConfigDataModel(origin);
            App.appState.retryInterval = model.getLoadParam() * 1000L;
            App.appState.requestTimeout = model.getServerTime() * 1000L;
            // These values are read but not stored
            model.getLoadTimes();
            model.getNetworkParam();
            model.getGoogleStatus();

            // retryAttempt and retryCount take raw values from origin, unlike the converted fields
            // above; onCreate multiplies retryCount by 1000 itself.
            App.appState.retryAttempt = origin.getFlushTime();

            App.appState.retryCount = origin.getSplashTime();
            // Uses the model's splash time, while retryCount above uses the origin's.
            this.splashDelay = model.getSplashTime() * 1000L;
        } catch (NullPointerException e) {
            // Only NullPointerException is caught; fields assigned before it was thrown keep their
            // new values.
            e.printStackTrace();
        }
    }

    /**
     * Checks connectivity and then region; if either check fails, the result goes to handleState
     * and no request is sent. Otherwise the server-list and ad-config requests go out together.
     */
    public final void fetchServersAndAds() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, or one that is neither connected nor connecting, reports state 1.
        boolean isConnected = (info != null && info.isConnectedOrConnecting());
        boolean isRestricted = false;
        if (!isConnected) {
            activityHost.handleState(1);
            return;
        }
        // The country fields count only when they are set; a match on either marks the user
        // restricted and skips the SIM and locale checks.
        if ((countryName != null && countryName.equals("China")) ||
                (countryCode != null && countryCode.equals("CN")))
            isRestricted = true;

        // The SIM and locale checks share one try, so an exception skips the checks after it but
        // keeps any match already found.
        if (!isRestricted) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String str = manager.getSimCountryIso();
                if (str != null && str
                        .contains("CN")) {
                    isRestricted = true;
                }

                String str2 = manager.getSimCountryIso();
                if (str2
                        .contains("cn")) {
                    isRestricted = true;
                }

                // Matches when the operator string contains "460" anywhere.
                String operator = manager.getSimOperator();
                if (operator != null && operator
                        .contains("460")) {
                    isRestricted = true;
                }

                Locale current = FlagHelper.getSystemLocale();
                if (current != null && (current
                        .getCountry().equals("CN") || current.getCountry().equals("cn"))) {
                    isRestricted = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Restricted users get state 2, and neither the server nor the ad request is sent.
        if (isRestricted) {
            activityHost.handleState(2);
            return;
        }

        try {
            // Both requests' listeners receive this same start time.
            long start = System.currentTimeMillis();
            Request<String> req = new ParamRequest(context.getString(R.string.server_url), Analytics.getServerUrl(context), new ServerResponseListener(this, start, 1), new FetchCallback(this, start, 1));
            // A 5000 ms initial timeout with 2 retries allows up to three attempts; fetchIp uses
            // the same policy.
            req.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
            // These tags let onDestroy cancel the requests.
            req.setTag("server");
            requestQueue.add(req);

            Request<String> adReq = new ParamRequest(context.getString(R.string.ad_url), Analytics.getServerUrl(context), new ConfigResponseListener(this, start), new AdErrorListener(this, start));
            adReq.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
            adReq.setTag("ad");
            requestQueue.add(adReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a GET to the get_ip_url address, whose response goes to MultiCallback; with no error
     * listener, a failed lookup produces no callback here.
     */
    public final synchronized void fetchIp() {
        try {
            // A Volley GET. MultiCallback handles the response.
            StringRequest req = new StringRequest(
                    Request.Method.GET, context.getString(R.string.get_ip_url), new MultiCallback(this, 0), null
            );
            req.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
            req.setTag("get_ip");
            requestQueue.add(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens MainActivity only when state is 3; otherwise it posts a SplashTask unless a retryTimer
     * already exists.
     */
    public final void goToMain() {
        try {
            if (state == 3) {
                if (context == null) {
                    return;
                }

                Intent intent = new Intent(context, MainActivity.class);
                // appStr holds the server-list value, or "0,0" if none arrived.
                intent.putExtra("appStr", appStr);

                startActivity(intent);
                reportUsage();
                finish();

                // Nulling context makes any later call return at the check above, so MainActivity
                // is started at most once.
                context = null;
            } else {
                // A non-null retryTimer stops another SplashTask from being posted;
                // handleServerListUpdate nulls it so that one can be posted again.
                if (retryTimer != null) {
                    return;
                }

                handler.post(new SplashTask(this, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the milliseconds since onStart together with launchCount, at most once per instance.
     */
    public final void reportUsage() {
        try {
            if (usageReported) {
                return;
            }

            usageReported = true;
            Long millis = (new Date()).getTime() - startTime;
            Analytics.logScreenTime(0, launchCount, millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 1 and 3 continue to the main screen, 2 hands over to the ad manager
    public final void routeByResult(int result) {
        // Stored before the flag check so that retry can replay it.
        pendingRoute = result;

        // Nothing routes while the terms dialog is pending.
        if (showExtService) {
            return;
        }

        switch (result) {
            case 3:
            case 1:
                goToMain();
                break;
            // Result 2 shows the ad through the billing manager; values other than 1, 2 and 3 are
            // only stored.
            case 2:
                App.instance.billingManager.showAd(context, activityHost);
                reportUsage();
                break;
        }
    }

    /**
     * Persists show_ext_service as false so that later launches skip the terms path, then replays
     * whatever was recorded while the flag was set.
     */
    public final void retry() {
        getSharedPreferences("extre_spf", MODE_PRIVATE)
                .edit()
                .putBoolean("show_ext_service", false)
                .apply();

        showVersion();

        showExtService = false;

        // State takes precedence over pendingRoute: a recorded failure shows its dialog, and only
        // other states fall through to replay the route. For example, state 0 with pendingRoute 2
        // shows the ad; with both at 0 nothing happens here, and later callbacks act directly
        // because the flag is now cleared.
        switch (state) {
            case 1:
                String message = context.getString(R.string.check_internet_connection);
                SplashClickListener retryHandler2 = new SplashClickListener(this, 1);
                runOnUiThread(new ShowDialogRunnable(this,
                        message,
                        true, //show retry
                        "Retry",
                        retryHandler2));
                break;
            case 2:
                try {
                    binding.animationView.clearAnimation();
                    binding.animationView.setVisibility(View.GONE);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                showRestrictedDialog();
                break;
            case 4:
                showRequestFailed();
                return;
            default:
                switch (pendingRoute) {
                    case 3:
                    case 1:
                        goToMain();
                        break;
                    case 2:
                        App.instance.billingManager.showAd(context, activityHost);
                        reportUsage();
                        break;
                }
                break;

        }
    }

    // Retry on the no-network / failed dialog: start over and run the requests again.
    public final void handleServerListUpdate() {
        // Both outcomes are reset so that old results cannot route once the new requests start.
        state = 0;
        pendingRoute = 0;
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        // retryTimer is also nulled so that goToMain can post a SplashTask again; splashTimer is
        // only cancelled.
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }
        // Restores the animation that the restricted-region branch hid.
        binding.animationView.setVisibility(View.VISIBLE);
        fetchIp();
        fetchServersAndAds();
    }

    // 1: no network, 2: restricted region, 4: request failed
    public final void handleState(int result) {
        // Stored before the flag check so that retry can replay it; values without a case below,
        // such as 3, only update state.
        state = result;

        if (showExtService) {
            return;
        }

        switch (result) {
            case 1:
                String message = context.getString(R.string.check_internet_connection);
                SplashClickListener retryHandler2 = new SplashClickListener(this, 1);
                runOnUiThread(new ShowDialogRunnable(this,
                        message,
                        true, //show retry
                        "Retry", //button label
                        retryHandler2));
                break;
            case 2:
                try {
                    binding.animationView.clearAnimation();
                    binding.animationView.setVisibility(View.GONE);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                showRestrictedDialog();
                break;
            case 4:
                showRequestFailed();
                break;
        }
    }

    /**
     * Shows a retry dialog whose listener is a SplashClickListener with 0, unlike the no-network
     * dialog's 1, and logs a RequestFailed event with no parameters; runOnUiThread lets it be
     * called from any thread.
     */
    public final void showRequestFailed() {
        String message = context.getString(R.string.request_failed);
        SplashClickListener retryHandler = new SplashClickListener(this, 0);
        runOnUiThread(new ShowDialogRunnable(this,
                message,
                true, //show retry
                "Retry",
                retryHandler));

        FirebaseAnalytics firebaseAnalytics = this.analytics;
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("RequestFailed", bundle);
    }

    /**
     * Shows a dialog without retry whose single Exit button uses a RefreshClickListener with 2,
     * then logs a RestrictedUser event.
     */
    public final void showRestrictedDialog() {
        String message = context.getString(R.string.restricted_user);
        RefreshClickListener closeHandler = new RefreshClickListener(this, 2);
        runOnUiThread(new ShowDialogRunnable(this,
                message,
                false, //show retry
                "Exit", //button label
                closeHandler));


        FirebaseAnalytics firebaseAnalytics = this.analytics;
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("RestrictedUser", bundle);
    }
}
