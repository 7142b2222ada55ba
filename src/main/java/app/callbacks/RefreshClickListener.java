/*
 * Handles refresh clicks on the app and server selection screens, plus two simpler actions, with
 * kind choosing the case and the target's type. Both refresh cases allow one refresh per 60
 * seconds. A click within a minute of the stored time shows a CountdownDialog with the seconds
 * left. Otherwise the time is reset, the list is cleared and reloaded, the icon turns grey and a
 * countdown timer starts. Kind 2 opens the splash dialog, and any other kind posts a UiUpdateTask
 * to the main looper.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.SelectAppsActivity;
import com.branevo.extrefastvpn.activities.SelectServerActivity;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.model.PackageModel;

import app.dialog.CountdownDialog;
import app.dialog.EventHolder;
import app.ui.UiUpdateTask;
import app.util.AppLogger;

public final class RefreshClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RefreshClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
            switch (kind) {
                case 0: {
                    SelectAppsActivity activity = (SelectAppsActivity) target;
                    // Worked case: 25,000 ms after the last refresh gives 60 - 25 = 35 seconds;
                    // integer division truncates, so 25,999 ms also gives 35, and exactly 60,000
                    // ms still counts as too soon with 0 left.
                    if (System.currentTimeMillis() - activity.lastFilterTime <= 60000) {
                        try {
                            // The dialog is created once and reused on later clicks.
                            if (activity.countdownDialog == null) {
                                activity.countdownDialog = new CountdownDialog(activity.activity);
                            }
                            int remaining = (int) (60 - (System.currentTimeMillis() - activity.lastFilterTime) / 1000);
                            activity.countdownDialog.startCountdown(remaining);
                            if (activity.countdownDialog.dialog != null) {
                                activity.countdownDialog.dialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The time is stored first, so any click in the next minute takes the
                        // countdown branch.
                        activity.lastFilterTime = System.currentTimeMillis();
                        activity.runOnUiThread(new PageRunnable(activity, 2));
                        activity.binding.refreshImage.setBackground(AppLogger.getDrawable(activity.activity, R.drawable.ic_refresh_grey));
                        activity.allSelected = false;
                        // Every package is deselected and selectedPackages is cleared before
                        // updateSelectAllState runs, so the select-all state is computed from an
                        // empty selection.
                        for (PackageModel model : activity.appsAdapter.packages) {
                            model.setSelected(false);
                        }
                        activity.selectedPackages.clear();
                        activity.updateSelectAllState();
                        activity.updateAppList();
                        // A new SelectAppsCountdown replaces countDownTimer on each refresh;
                        // ActionRunnable case 1 reaches the activity through this timer to restore
                        // the icon.
                        activity.countDownTimer = new SelectAppsCountdown(activity);
                        activity.countDownTimer.start();
                    }
                    break;
                }
                case 1: {
                    SelectServerActivity activity = (SelectServerActivity) target;
                    if (System.currentTimeMillis() - activity.lastTime <= 60000) {
                        try {
                            if (activity.countdownDialog == null) {
                                activity.countdownDialog = new CountdownDialog(activity.activity);
                            }
                            int remaining = (int) (60 - (System.currentTimeMillis() - activity.lastTime) / 1000);
                            activity.countdownDialog.startCountdown(remaining);
                            if (activity.countdownDialog.dialog != null) {
                                activity.countdownDialog.dialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        activity.lastTime = System.currentTimeMillis();
                        // pendingCountries is filled from countries only when it is empty, so an
                        // earlier saved copy is kept; countries is then cleared before the new
                        // request.
                        if (activity.pendingCountries.isEmpty()) {
                            activity.pendingCountries.addAll(activity.countries);
                        }
                        activity.countries.clear();
                        activity.runOnUiThread(new PageRunnable(activity, 3));
                        // The list is hidden and the loading view shown before the request;
                        // ActionRunnable case 2 reverses this.
                        activity.binding.serverList.setVisibility(View.GONE);
                        activity.binding.loadingView.setVisibility(View.VISIBLE);
                        activity.requestServerList();
                        activity.binding.refreshImage.setBackground(AppLogger.getDrawable(activity.activity, R.drawable.ic_refresh_grey));
                        activity.timer = new ServerSelectTimer(activity);
                        activity.timer.start();
                    }
                    break;
                }
                case 2: {
                    SplashActivity activity = (SplashActivity) target;
                    activity.openDialog();
                    break;
                }
                default: {
                    EventHolder holder = (EventHolder) target;
                    // A new Handler on the main looper defers UiUpdateTask until after this click
                    // handler returns, and it runs on the main thread.
                    new Handler(Looper.getMainLooper()).post(new UiUpdateTask(0, 1, holder));
                    break;
                }
            }

    }
}
