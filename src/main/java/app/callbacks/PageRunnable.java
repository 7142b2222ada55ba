/*
 * Runs one of four small tasks on target, with kind choosing which: switching the main pager to
 * its first page, showing a short loading dialog, redrawing the server list, or loading an
 * interstitial. Each case casts target to the type its kind needs, so a wrong pairing throws
 * ClassCastException when run.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SelectAppsActivity;
import com.branevo.extrefastvpn.activities.SelectServerActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.MainAdLoader;
import app.ads.MainInterstitialLoadCallback2;
import app.dialog.LoadingDialog;

// Runs one of several tasks on target; kind selects which.
public final class PageRunnable implements Runnable {
    public final Object target;
    /**
     * Kinds 1 to 3 are UI tasks; any other value, not only 4, loads an interstitial.
     */
    public final int kind;

    public PageRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // 1 first page, 2 short loading dialog, 3 redraw the server list, 4 load an interstitial.
        switch (kind) {
            case 1:
                ((androidx.viewpager2.widget.ViewPager2) ((MainActivity) target).binding.viewPager).setCurrentItem(0);
                return;
            case 2: {
                SelectAppsActivity activity = (SelectAppsActivity) target;
                // The dialog is made once and kept on the activity, so later runs reuse it.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = new LoadingDialog(activity);
                }
                // Showing is skipped when LoadingDialog holds no dialog, but the delayed dismiss
                // below is still posted.
                if (activity.loadingDialog.dialog != null) {
                    activity.loadingDialog.dialog.show();
                }
                // Closed after the same delay as the other loading dialogs.
                new Handler(Looper.getMainLooper()).postDelayed(activity.loadingDialog::dismiss, App.appState.retryInterval);
                return;
            }
            case 3:
                ((SelectServerActivity) target).adapter.notifyDataSetChanged();
                return;
            default: {
                MainAdLoader loader = (MainAdLoader) target;
                try {
                    // Load results go to MainInterstitialLoadCallback2; the catch only covers a
                    // load that throws before it starts, such as one with a null model.
                    InterstitialAd.load(loader.context, loader.model.getParam1(), new AdRequest.Builder().build(), new MainInterstitialLoadCallback2(loader));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
