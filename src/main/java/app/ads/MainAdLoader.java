/*
 * Starts a main-screen ad load when the slot is idle. It records the request time and posts the
 * work to the main thread.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.branevo.extrefastvpn.activities.MainActivity;
import app.callbacks.PageRunnable;

public final class MainAdLoader extends AdManagerBase {
    public MainAdLoader(MainActivity activity) {
        this.context = activity;
        // Main-looper handler, so PageRunnable and later impression work run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Does nothing if an unshown ad is already held or state is not 0. It also stops when
     * createModel gives null for type 6. Otherwise it marks the slot loading (1) and posts
     * PageRunnable with 4.
     */
    public final void loadAd() {
        try {
            if (this.ad != null && !isShowing)
                return;
            if (this.state != 0)
                return;

            this.model = createModel(this.context, 6);
            if (this.model == null)
                return;
            this.state = 1;
            this.requestedAt = System.currentTimeMillis();
            // Cleared so the next ad counts as not yet shown.
            this.isShowing = false;
            this.handler.post(new PageRunnable(this, 4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
