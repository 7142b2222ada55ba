/*
 * Sends params to the event URL over one Volley queue and keeps the ones that fail until they
 * succeed. sendParam sends each key once; after an error or a negative reply the param is stored
 * as "key*value" in failedParams and mirrored to prefs under today's date key. retryFailedParams
 * resends those entries, and a positive reply removes each one through removeFailedParam. The set
 * is reloaded at construction, and the previous day's key is deleted.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;

import app.util.AppLogger;
import app.request.ParamRequest;
import app.ui.CompositeCallback;
import app.prefs.PrefsHelper;
import app.util.SignatureHelper;

public final class ParamSyncManager {
    public int syncRetries = 1;
    public int paramRetries = 1;
    public int loadRetries = 1;
    public int errorRetries = 1;
    public volatile boolean enabled = true;
    public boolean settings;
    public final String signature = SignatureHelper.getSignature();
    /**
     * Keys already passed to sendParam. They block duplicate sends and serve as the request tags
     * that cancelPendingRequests uses.
     */
    public HashSet<String> pendingKeys = new HashSet();
    /**
     * Keys with a retry in flight; EventLoadTask.onResponse removes them.
     */
    public HashSet<String> retryingKeys = new HashSet();
    /**
     * Entries of the form "key*value", where the text before the first "*" is the key.
     */
    public HashSet<String> failedParams = new HashSet();
    public final Context context;
    public RequestQueue requestQueue;
    public static volatile ParamSyncManager instance;

    public ParamSyncManager(Context context) {
        this.context = context;
        (this.requestQueue = Volley.newRequestQueue(context)).getCache().clear();
        // 载入今天保存的失败参数
        String key = AppLogger.getDateKey() + "_param";
        HashSet<String> saved = new HashSet();
        try {
            // If the stored set is missing or cannot be read as a HashSet, the manager starts with
            // an empty set.
            saved = (HashSet) App.prefs.getStringSet(key, saved);
        } catch (Exception unused) {
        }
        this.failedParams.addAll(saved);
        // 删除昨天的记录
        try {
            SharedPreferences.Editor editor = App.prefs.edit();
            DateFormat format = new SimpleDateFormat("yyyyMMdd");
            Calendar calendar = Calendar.getInstance();
            // Calendar is lenient, so hour -24 means 24 hours before today's midnight. The date
            // rolls back to yesterday, and that day's yyyyMMdd key is removed.
            calendar.set(Calendar.HOUR_OF_DAY, -24);
            editor.remove(format.format(calendar.getTime()) + "_param");
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the entry stored as "key*value" for this key, from the set and from prefs.
     */
    public final void removeFailedParam(String key) {
        // Removes at most one entry per key from each set. The break right after remove stops at
        // the first match and also avoids a ConcurrentModificationException, since the set is
        // changed outside its iterator. Matching on key + "*" means key "ab" does not match
        // "abc*1".
        try {
            if (this.failedParams.size() > 0) {
                Iterator<String> it = this.failedParams.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String next = it.next();
                    if (next.startsWith(key + "*")) {
                        this.failedParams.remove(next);
                        break;
                    }
                }
            }
            String storedKey = AppLogger.getDateKey() + "_param";
            HashSet<String> defValue = new HashSet();
            try {
                // A copy: the set prefs hold must not change, or the write below sees no change
                // and the file (read at the next start) keeps the sent param.
                defValue = new HashSet<>(App.prefs.getStringSet(storedKey, defValue));
            } catch (Exception unused) {
            }
            // Prefs are rewritten only when the stored set was non-empty.
            if (defValue.size() > 0) {
                Iterator<String> it2 = defValue.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    String next2 = it2.next();
                    if (next2.startsWith(key + "*")) {
                        defValue.remove(next2);
                        break;
                    }
                }
                PrefsHelper.putStringSet(AppLogger.getDateKey() + "_param", defValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels every queued request tagged with a pending key, and leaves pendingKeys itself
     * unchanged.
     */
    public final void cancelPendingRequests() {
        try {
            if (this.requestQueue != null && this.pendingKeys.size() > 0) {
                Iterator<String> it = this.pendingKeys.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    this.requestQueue.cancelAll(next);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendParam(String key, String value) {
        try {
            if (this.pendingKeys.contains(key)) {
                return;
            }
            // 记录待发送的参数
            this.pendingKeys.add(key);

            Request<String> request = new ParamRequest(
                this.context.getString(R.string.event_url),
                value,
                new EventPersistTask(this, key, value),
                new ParamSaveErrorListener(this, key, value));
            // Volley's DefaultRetryPolicy with a 5000 ms initial timeout, 2 retries and backoff
            // 1.0 doubles the timeout on each try: 5 s, 10 s, 20 s.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
            request.setTag(key);
            
            RequestQueue requestQueue = this.requestQueue;
            requestQueue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void retryFailedParams() {
        if (this.failedParams.size() > 0) {
            Iterator<String> it = this.failedParams.iterator();
            while (it.hasNext()) {
                // Each entry must contain "*". On an entry without one, split[1] throws
                // ArrayIndexOutOfBoundsException outside the try and ends the loop. Only the text
                // between the first and second "*" becomes the value.
                String[] split = it.next().split("\\*");
                String key = split[0];
                String value = split[1];
                try {
                    // Skips keys whose retry is still in flight, so repeated calls do not stack
                    // requests for the same key.
                    if (this.retryingKeys.contains(key)) {
                        continue;
                    } else {
                        // 记录正在同步的参数
                        this.retryingKeys.add(key);

                        Request<String> request = new ParamRequest(
                            this.context.getString(R.string.event_url),
                            value,
                            new EventLoadTask(this, key),
                            new CompositeCallback(this, key));
                        request.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 1.0f));
                        request.setTag(key);
                        
                        RequestQueue requestQueue = this.requestQueue;
                        requestQueue.add(request);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
