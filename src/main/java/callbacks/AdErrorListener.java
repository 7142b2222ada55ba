/*
 * Volley error callback for the ad-config request. It records the failure along with the time
 * elapsed since startTime, then continues the splash flow; the error's own details are not used.
 */
package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branevo.extrefastvpn.activities.SplashActivity;

import app.analytics.Analytics;

// The ad-config request failed: log it and go on with the splash ad (no config: straight to main).
public final class AdErrorListener implements Response.ErrorListener {
    public final SplashActivity activity;
    public final long startTime;

    public AdErrorListener(SplashActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // startTime comes from the caller, so the duration is in milliseconds from whenever the
        // caller took that time.
        Analytics.recordRequest(1, 1, 500, System.currentTimeMillis() - startTime);
        activity.loadSplashAd();
    }
}
