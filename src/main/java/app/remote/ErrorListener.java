/*
 * Volley error callback that records a failed server-list request, with the time elapsed since
 * startTime.
 */
package app.remote;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.analytics.Analytics;

/** A failed background server-list refresh: only recorded. */
public final class ErrorListener implements Response.ErrorListener {
    public final long startTime;

    public ErrorListener(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Per recordRequest, 2 means the server list and 1 means failed; 500 is reported whatever
        // the actual error was.
        Analytics.recordRequest(2, 1, 500, System.currentTimeMillis() - startTime);
    }
}
