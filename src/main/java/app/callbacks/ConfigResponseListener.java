package app.callbacks;

import com.android.volley.Response;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.utils.ParamEncryptUtil;

import app.analytics.Analytics;

/**
 * Handles the config response for a request started at startTime. The body is decoded and
 * decrypted and applied only if non-empty; the splash ad then loads either way.
 */
public final class ConfigResponseListener implements Response.Listener {
    public final long startTime;
    public final SplashActivity activity;

    public ConfigResponseListener(SplashActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            // Elapsed time is measured before decryption, so the logged duration covers only the
            // request.
            long currentTimeMillis = System.currentTimeMillis();
            String config = ParamEncryptUtil.getDecryptString(ParamEncryptUtil.decode((String) response));
            if (config != null && config.length() > 0) {
                activity.applyBillingConfig(config);
            }
            // Decoding failures jump to the catch block, which skips the request log.
            Analytics.recordRequest(1, 0, 200, currentTimeMillis - startTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after a failure too: without it the splash would wait forever.
        activity.loadSplashAd();
    }
}
