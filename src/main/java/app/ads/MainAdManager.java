/*
 * Keeps the main screen's interstitial slot, bound to MainActivity with a main-looper handler.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.branevo.extrefastvpn.activities.MainActivity;

public final class MainAdManager extends AdManagerBase {

    public MainAdManager(MainActivity activity) {
        this.context = activity;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
