/*
 * Acts as a Volley error listener, a Volley success listener for a remote config download, and a
 * Play services task continuation for a remote config fetch. On the Volley paths startTime is a
 * start timestamp used to report elapsed time to Analytics, but then() reads it as a fetch
 * interval in seconds. On error, mode 0 shows a failure message on the server-list screen and any
 * other mode moves the splash host to state 4. A successful response is decoded and handed to
 * RefreshRemoteConfigService.parseConfig.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.SelectServerActivity;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.core.RefreshRemoteConfigService;
import com.branevo.extrefastvpn.utils.ParamEncryptUtil;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.analytics.Analytics;

public final class FetchCallback implements Response.ErrorListener, Response.Listener, Continuation {

    public final int mode;
    public final Object target;
    public final long startTime;

    public FetchCallback(Object target, long startTime, int mode) {
        this.mode = mode;
        this.target = target;
        this.startTime = startTime;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (mode) {
            case 0: {
                SelectServerActivity server = (SelectServerActivity) target;
                try {
                    String msg = server.activity.getString(R.string.request_failed);
                    server.runOnUiThread(new TaskRunnable(0, server, msg));
                    // Outcomes are reported with status 200 and flag 0 on success, or status 500
                    // and flag 1 on failure, plus the milliseconds elapsed since startTime.
                    Analytics.recordRequest(2, 1, 500, System.currentTimeMillis() - startTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                SplashActivity splash = (SplashActivity) target;
                splash.activityHost.handleState(4);
                Analytics.recordRequest(2, 1, 500, System.currentTimeMillis() - startTime);
                break;
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        try {
            // The response must be a String. It is decoded to bytes and then decrypted, and a null
            // or empty result counts as failure. An exception here is printed and records nothing
            // in Analytics.
            byte[] bytes = ParamEncryptUtil.decode((String) response);
            String decoded = ParamEncryptUtil.getDecryptString(bytes);

            if (decoded != null && decoded.length() > 0) {
                Analytics.recordRequest(2, 0, 200, System.currentTimeMillis() - startTime);
                RefreshRemoteConfigService.parseConfig(decoded);
            } else {
                Analytics.recordRequest(2, 1, 500, System.currentTimeMillis() - startTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.qm_2 rcHelper = (com.google.firebase.remoteconfig.internal.qm_2) target;
        long now = rcHelper.rv.currentTimeMillis();
        Date currentDate = new Date(now);
        
        Date validDate = null;

        // Serve the cached result while the minimum fetch interval has not elapsed
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.wn_2 cache = rcHelper.il;
            SharedPreferences prefs = cache.qm;
            // A missing key reads as -1.
            long savedTime = prefs.getLong("last_fetch_time_in_millis", -1L);
            
            Date lastFetchDate = new Date(savedTime);
            boolean shouldFetch;
            
            // When the saved fetch date equals wn_2.rv, the cached result is not served and the
            // code goes on to the throttle check.
            if (lastFetchDate.equals(com.google.firebase.remoteconfig.internal.wn_2.rv)) {
                shouldFetch = false;
            } else {
                long fetchTime = lastFetchDate.getTime();
                // Example: startTime 3600 gives a 3,600,000 ms window, so a fetch saved at time t
                // keeps serving the cached result until t plus one hour.
                long ttl = TimeUnit.SECONDS.toMillis(startTime);
                Date cachedDate = new Date(fetchTime + ttl);
                shouldFetch = currentDate.before(cachedDate);
            }

            if (shouldFetch) {
                // The cached result comes back as an already completed task, skipping both the
                // throttle check and the network calls.
                return Tasks.forResult(new com.google.firebase.remoteconfig.internal.qm_2.qm_3(2, null, null));
            }
        }

        Date cacheDate = rcHelper.il.qm().wn;
        // If the date read from il.qm() is still after now, the fetch fails at once with an
        // exception that shows the remaining wait.
        if (currentDate.before(cacheDate)) {
            validDate = cacheDate;
        }

        Task flowTask;
        if (validDate != null) {
            long msLeft = validDate.getTime() - currentDate.getTime();
            long secLeft = TimeUnit.MILLISECONDS.toSeconds(msLeft);
            // Example: 95 seconds left is formatted by DateUtils.formatElapsedTime as 1:35.
            String text = String.format("Fetch is throttled. Please wait before calling fetch again: %s", DateUtils.formatElapsedTime(secLeft));
            e8.rv_2 tex = new e8.rv_2(text);
            flowTask = Tasks.forException(tex);
        } else {
            Task idTask = rcHelper.qm.getId();
            Task tokenTask = rcHelper.qm.qm();
            // whenAllComplete finishes once both tasks finish, whether or not either of them
            // failed.
            Task group = Tasks.whenAllComplete(idTask, tokenTask);
            
            f8.yx_2 successLambda = new f8.yx_2(rcHelper, idTask, tokenTask, currentDate);
            flowTask = group.continueWithTask(rcHelper.eb, successLambda);
        }

        f8.uz finalLambda = new f8.uz(rcHelper, currentDate);
        // Every path except the cached one, the throttled failure included, runs through
        // finalLambda on executor eb.
        return flowTask.continueWithTask(rcHelper.eb, finalLambda);
    }
}
