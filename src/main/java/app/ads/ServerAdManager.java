/*
 * Loads the server-selection ad for SelectServerActivity. It posts the load to the main thread
 * when the slot is idle.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.branevo.extrefastvpn.activities.SelectServerActivity;
import app.callbacks.ViewRunnable;

public final class ServerAdManager extends AdManagerBase {
    public ServerAdManager(SelectServerActivity activity) {
        this.context = activity;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns early when an unshown ad is already held or a load is underway or done (state not
     * 0). Otherwise it marks the slot loading and posts ViewRunnable with 7.
     */
    public final void loadAd() {
        try {
            if (this.ad != null && !isShowing)
                return;

            if (this.state != 0)
                return;

            // Type 5 falls outside createModel's built-in cases, so a model exists only if the
            // billing map holds one; a null ends the load silently.
            this.model = createModel(this.context, 5);
            if (this.model == null)
                return;
            this.state = 1;
            this.requestedAt = System.currentTimeMillis();
            this.isShowing = false;
            this.handler.post(new ViewRunnable(this, 7));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
