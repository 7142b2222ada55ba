/*
 * Handles a failed Volley request from ParamSyncManager.sendParam. It records the param as
 * "eventKey*value" in the manager's failedParams and saves the whole set to prefs under today's
 * date key plus "_param", which is the key the manager's constructor reloads.
 */
package app.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.AppLogger;
import app.prefs.PrefsHelper;

public final class ParamSaveErrorListener implements Response.ErrorListener {
    public final ParamSyncManager manager;
    public final String eventKey;
    public final String value;

    @Override
    public final void onErrorResponse(VolleyError error) {
        // 记录失败的参数
        try {
            manager.failedParams.add(eventKey + "*" + value);
            PrefsHelper.putStringSet(AppLogger.getDateKey() + "_param", manager.failedParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ParamSaveErrorListener(ParamSyncManager manager, String eventKey, String value) {
        this.manager = manager;
        this.eventKey = eventKey;
        this.value = value;
    }
}
