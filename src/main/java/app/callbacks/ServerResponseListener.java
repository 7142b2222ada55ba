/*
 * Handles a Volley string response for the server selection screen when kind is 0, or for the
 * splash screen for any other kind. Both decode the response to bytes with ParamEncryptUtil,
 * decrypt them, and record the request in Analytics with a latency measured from requestTime.
 * requestTime is the value the creator passes in. A non-empty result goes to the activity. On
 * failure, kind 0 shows a request_failed toast and the splash case moves its host to state 4
 * instead of 3.
 */
package app.callbacks;

import com.android.volley.Response;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.BaseActivity;
import com.branevo.extrefastvpn.activities.SelectServerActivity;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.utils.ParamEncryptUtil;

import app.analytics.Analytics;
import app.toast.ToastTask;

public final class ServerResponseListener implements Response.Listener {
    public final long requestTime;
    public final BaseActivity activity;
    public final int kind;

    public ServerResponseListener(BaseActivity activity, long requestTime, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.requestTime = requestTime;
    }

    @Override
    public final void onResponse(Object object) {
        switch (kind) {
            case 0: {
                SelectServerActivity activity = (SelectServerActivity) this.activity;
                String response = (String) object;
                try {
                    byte[] bytes = ParamEncryptUtil.decodeBytes(response);
                    String decrypted = ParamEncryptUtil.getDecryptString(bytes);
                    // Null or empty text counts as failure and is recorded as
                    // Analytics.recordRequest(2, 1, 500, latency) instead of (2, 0, 200, latency).
                    if (decrypted != null && decrypted.length() > 0) {
                        // Worked case: a request sent at 1,000 ms and answered at 1,350 ms is
                        // recorded with a latency of 350.
                        long latency = System.currentTimeMillis() - requestTime;
                        Analytics.recordRequest(2, 0, 200, latency);
                        activity.handleServerResponse(decrypted);
                        // The return skips the failure toast and failure record below.
                        return;
                    }
                    String error = activity.activity.getString(R.string.request_failed);
                    activity.runOnUiThread(new ToastTask(0, activity, error));
                    long latency = System.currentTimeMillis() - requestTime;
                    Analytics.recordRequest(2, 1, 500, latency);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                SplashActivity activity = (SplashActivity) this.activity;
                String response = (String) object;
                try {
                    byte[] bytes = ParamEncryptUtil.decodeBytes(response);
                    String decrypted = ParamEncryptUtil.getDecryptString(bytes);
                    // Short-circuiting calls parseServerList only on non-empty text, and a false
                    // result from it also counts as failure.
                    if (decrypted == null || decrypted.length() <= 0 || !activity.parseServerList(decrypted)) {
                        activity.activityHost.handleState(4);
                        long latency = System.currentTimeMillis() - requestTime;
                        Analytics.recordRequest(2, 1, 500, latency);
                    } else {
                        activity.activityHost.handleState(3);
                        long latency = System.currentTimeMillis() - requestTime;
                        Analytics.recordRequest(2, 0, 200, latency);
                    }
                } catch (Exception e) {
                    // A decode or parse exception is only printed, so no state change and no
                    // Analytics record happen for that response.
                    e.printStackTrace();
                }
                break;
            }
        }

    }
}
