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

    public ConfigResponseListener(SplashActivity splashActivity, long j) {
        this.activity = splashActivity;
        this.startTime = j;
    }

    @Override
    public final void onResponse(Object obj) {
        SplashActivity splashActivity = this.activity;
        long j = this.startTime;
        String str = (String) obj;
        int i = SplashActivity.defaultCode;
        splashActivity.getClass();
        try {
            // Elapsed time is measured before decryption, so the logged duration covers only the
            // request.
            long currentTimeMillis = System.currentTimeMillis();
            String str3 = ParamEncryptUtil.getDecryptString(ParamEncryptUtil.decode(str));
            if (str3 != null && str3.length() > 0) {
                splashActivity.applyBillingConfig(str3);
            }
            // Decoding failures jump to the catch block, which skips the request log.
            Analytics.recordRequest(1, 0, 200, currentTimeMillis - j);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after a failure too: without it the splash would wait forever.
        splashActivity.loadSplashAd();
    }
}
