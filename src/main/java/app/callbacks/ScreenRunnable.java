/*
 * Runs one of five tasks on target, with kind choosing which: refreshing the app list, showing the
 * smart server's speed, starting the splash timer, or loading an interstitial through one of two
 * managers. Each case casts target to the type its kind needs, so caller and kind must agree.
 */
package app.callbacks;

import android.view.View;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.SelectAppsActivity;
import com.branevo.extrefastvpn.activities.SelectServerActivity;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialLoadCallback2;
import app.ads.InterstitialManager;
import app.ads.MainAdManager;
import app.ads.MainInterstitialLoadCallback;

// Runs one of several tasks on target; kind selects which.
public final class ScreenRunnable implements Runnable {
    public final Object target;
    /**
     * Any kind other than 3 to 6 falls to the default and loads through InterstitialManager.
     */
    public final int kind;

    public ScreenRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // 3 refresh the filtered app list, 4 show the smart server, 5 start the splash timer,
        // 6 and 7 load an interstitial.
        switch (kind) {
            case 3:
                ((SelectAppsActivity) target).updateAppList();
                return;
            case 4: {
                SelectServerActivity activity = (SelectServerActivity) target;
                CountryDataModel server = activity.selectedServer;
                // With no smart server chosen yet, the views stay as they are.
                if (server == null) {
                    return;
                }
                int speed = server.getSpeed();
                // 9999 is not measured yet: the spinner stays.
                if (speed == 9999) {
                    activity.binding.smartNodeSpeed.setVisibility(View.GONE);
                    activity.binding.loadingView.setVisibility(View.VISIBLE);
                    return;
                }
                // For example, speed 420 shows "420ms" in the middle colour; 300 and below gets
                // the first colour, and above 500 the last.
                activity.binding.smartNodeSpeed.setText(speed + "ms");
                // Same colour bands as the list rows.
                activity.binding.smartNodeSpeed.setTextColor(activity.getResources().getColor(speed <= 300 ? R.color.server_g_color : speed <= 500 ? R.color.server_y_color : R.color.server_r_color));
                activity.binding.smartNodeSpeed.setVisibility(View.VISIBLE);
                activity.binding.loadingView.setVisibility(View.GONE);
                // The list is revealed only once a measured speed is shown, never in the 9999
                // branch.
                activity.binding.serverList.setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                SplashActivity activity = (SplashActivity) target;
                // A new timer is built on every run, using splashDelay as it reads at that moment.
                activity.splashTimer = new SplashTimer(activity, activity.splashDelay);
                activity.splashTimer.start();
                return;
            }
            case 6: {
                MainAdManager manager = (MainAdManager) target;
                try {
                    // Load results go to MainInterstitialLoadCallback with the manager; the catch
                    // keeps a load that throws at once from crashing the thread that runs this.
                    InterstitialAd.load(manager.context, manager.model.getParam1(), new AdRequest.Builder().build(), new MainInterstitialLoadCallback(manager));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                InterstitialManager manager = (InterstitialManager) target;
                try {
                    // Same pattern as kind 6, but results go to InterstitialLoadCallback2 with the
                    // InterstitialManager.
                    InterstitialAd.load(manager.context, manager.model.getParam1(), new AdRequest.Builder().build(), new InterstitialLoadCallback2(manager));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
