/*
 * Reacts to the string returned by a screen launched from the main activity, which names the
 * screen the user came back from. Returning from server selection refreshes the home UI and
 * connects, and returning from the VPN server screen connects with the selected tab. Returning
 * from app selection tears down a running VPN, shows a notice dialog and schedules a delayed task.
 * A null or unknown result does nothing.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.GravityCompat;

import app.dialog.DismissListenerWrapper;
import app.dialog.MessageDialog;
import app.vpn.VpnRuntime;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.extreservice.ExtreService;

public final class MenuResultCallback implements ActivityResultCallback {
    public final MainActivity activity;

    public MenuResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result is expected to be a String; any other type throws ClassCastException.
        String backFrom = (String) result;
        if (backFrom != null) {
            switch (backFrom) {
                case "select_server":
                    activity.homeFragment.refreshUi();
                    // select_server always connects with tab 1, while server_vpn uses the tab
                    // currently selected.
                    activity.homeFragment.connect(1);
                    break;
                case "server_vpn":
                    activity.homeFragment.connect(activity.selectedTab);
                    break;
                case "select_apps":
                    try {
                        // Nothing happens when App.activeCount is 0; any other value runs the
                        // teardown below.
                        if (App.activeCount != 0) {
                            // The drawer close has its own try, so a failure there does not stop
                            // the teardown.
                            try {
                                // Close the navigation drawer if it is open
                                if (activity.binding.drawer.isDrawerOpen(GravityCompat.START)) {
                                    activity.binding.drawer.closeDrawer(GravityCompat.START);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The interstitial and the stats report happen only when activeCount
                            // is 2, and the ad only when a connect is pending.
                            if (App.activeCount == 2) {
                                if (activity.homeFragment.pendingConnect) {
                                    activity.showInterstitialAd();
                                }
                                activity.homeFragment.reportConnectionStats();
                            }
                            activity.homeFragment.dismissDialogs();
                            // The global flags are reset before the service is shut down and the
                            // process destroyed; each of those two steps is skipped when its
                            // reference is null.
                            App.activeCount = 0;
                            App.isReady = false;
                            ExtreService extreService = VpnRuntime.service;
                            if (extreService != null) {
                                extreService.shutdown();
                            }
                            Process process = VpnRuntime.process;
                            if (process != null) {
                                process.destroy();
                            }
                            MessageDialog messageDialog = new MessageDialog(activity.activity);
                            messageDialog.setNegativeButtonHidden(true);
                            messageDialog.setPositiveButton("Ok", true, null);
                            messageDialog.setCancelable(true);
                            messageDialog.setTitleText("Enabling settings...");
                            DismissListener dismissListener = new DismissListener(activity, 0);
                            Dialog dialog = messageDialog.dialog;
                            // The dismiss listener is attached through DismissListenerWrapper only
                            // when the dialog exists; the MessageDialog is stored and shown either
                            // way.
                            if (dialog != null) {
                                dialog.setOnDismissListener(new DismissListenerWrapper(dismissListener));
                            }
                            activity.exitDialog = messageDialog;
                            messageDialog.show();
                            // The main-looper handler is created once and reused; ViewRunnable
                            // with kind 4 is then posted to run 3000 ms later, whether or not the
                            // dialog has been dismissed.
                            if (activity.delayHandler == null) {
                                activity.delayHandler = new Handler(Looper.getMainLooper());
                            }
                            activity.delayHandler.postDelayed(new ViewRunnable(activity, 4), 3000L);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
