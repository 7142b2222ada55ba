/*
 * Starts an interstitial ad request for the main activity; the request itself is run by a
 * ScreenRunnable posted to a main-thread handler.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.branevo.extrefastvpn.activities.MainActivity;
import app.callbacks.ScreenRunnable;

public final class InterstitialManager extends AdManagerBase {

    public InterstitialManager(MainActivity activity) {

        context = activity;
        handler = new Handler(Looper.getMainLooper());
    }

    public final void load() {
        try {
            if (ad != null && !isShowing) {
                return;
            }
            // Load sets state 1 below while a request is in flight, and the load callback sets 2
            // on success, so only state 0 lets a new request begin.
            if (state != 0) {
                return;
            }
            if ((model = createModel(context, 1)) == null) {
                return;
            }

            state = 1;

            requestedAt = System.currentTimeMillis();
            isShowing = false;

            handler.post(new ScreenRunnable(this, 7));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
