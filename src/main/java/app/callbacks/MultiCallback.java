/*
 * One class stands in for six callback interfaces, and each method casts the stored target to the
 * type it needs, so an instance must be created with a target that matches the interface it is
 * registered under. Only then reads kind, choosing between handling a crash report upload task and
 * forwarding a task result into a TaskCompletionSource. The other methods record ad revenue on the
 * connect screen, store location details from a lookup response, add ad callbacks to a holder, run
 * a config fetch, and pass a Boolean to RemoteConfigManager.qm.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.model.PersonalInfo;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.io.File;
import java.util.Locale;

import app.sync.AdRequests;
import app.config.ConfigFetcher;
import app.crash.CrashReport;
import logging.CrashLogger;
import app.providers.CallbackHolder;
import app.registry.AdCallback;
import app.registry.CallbackList;
import app.registry.CallbackRegistry;
import app.ui.ConnectFragment;

public final class MultiCallback
        implements Response.Listener,
        OnPaidEventListener,
        AdRequests.AdRequestListener,
        CallbackRegistry,
        Continuation,
        OnSuccessListener {
    public final Object target;
    public final int kind;
    @Override
    public final void onPaidEvent(AdValue adValue) {
        ConnectFragment fragment = (ConnectFragment) this.target;
        fragment.lastAdValue = adValue;
        // A revenue report that was waiting for an ad value is sent now. The flag is cleared
        // first, so one pending report is sent once.
        if (fragment.billingPending) {
            fragment.billingPending = false;
            fragment.reportAdRevenue(fragment.billing);
        }
    }

    @Override
    public final void onResponse(Object response) {
        SplashActivity splashActivity = (SplashActivity) this.target;
        try {
            PersonalInfo parseObject = JSON.parseObject((String) response, PersonalInfo.class);
            splashActivity.countryName = parseObject.getCountry();
            splashActivity.countryCode = parseObject.getCountryCode();
            SharedPreferences.Editor edit = App.prefs.edit();
            // Latitude and longitude are joined with a comma, so 51.5 and -0.12 are stored as
            // "51.5,-0.12".
            edit.putString("user_lat_lon", parseObject.getLat() + "," + parseObject.getLon());
            edit.putString("user_city", parseObject.getCity());
            edit.putString("user_ip", parseObject.getQuery());
            // Locale.ROOT keeps the lowercasing independent of the device language. A null country
            // code throws here, after countryName and countryCode were already set but before
            // apply, so none of the edits are saved.
            edit.putString("user_country", parseObject.getCountryCode().toLowerCase(Locale.ROOT));
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void addCallback(AdCallback adCallback) {
        CallbackHolder callbackHolder = (CallbackHolder) this.target;
        // Locking on the holder keeps the delegate check and both adds atomic with respect to
        // other code that locks the same holder.
        synchronized (callbackHolder) {
            // Callbacks added while the delegate is still a placeholder list are also kept here
            if (callbackHolder.delegate instanceof CallbackList) {
                callbackHolder.pendingCallbacks.add(adCallback);
            }
            callbackHolder.delegate.addCallback(adCallback);
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 5:
                boolean enqueued = true;
                if (task.isSuccessful()) {
                    CrashReport crashReport = (CrashReport) task.getResult();
                    CrashLogger crashLogger = CrashLogger.instance;
                    crashLogger.log("Crashlytics report successfully enqueued to DataTransport: " + crashReport.getSessionId());
                    File reportFile = crashReport.getReportFile();
                    if (reportFile.delete()) {
                        crashLogger.log("Deleted report file: " + reportFile.getPath());
                    } else {
                        crashLogger.logWarning("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                    }
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    enqueued = false;
                }
                // True means the report was enqueued and deletion of its file was attempted. A
                // failed deletion is only logged and still returns true.
                return enqueued;
            default:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                    return null;
                } else if (task.getException() == null) {
                    return null;
                } else {
                    taskCompletionSource.setException(task.getException());
                    return null;
                }
        }
    }

    @Override
    public final Object execute() {
        return ((ConfigFetcher) this.target).fetch();
    }


    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        RemoteConfigManager.qm((RemoteConfigManager) this.target, (Boolean) result);
    }
}
