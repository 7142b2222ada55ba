/*
 * Click handler for two screens. Mode 0 checks the app selection on SelectAppsActivity, saves it
 * and closes the screen, returning a result only when the saved selection changed. Any other mode
 * closes SelectServerActivity. When the shared ServerAdManager exists, it first tries to attach to
 * that manager's interstitial ad.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.activities.BaseActivity;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SelectAppsActivity;
import com.branevo.extrefastvpn.activities.SelectServerActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashSet;

import app.ads.AdManagerBase;
import app.ads.SelectServerAdCallback;
import app.ads.ServerAdManager;
import app.prefs.PrefsHelper;
import app.tasks.AdTaskRunnable;
import app.toast.ToastTask;

public final class NavClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final int mode;

    public NavClickListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SelectAppsActivity appsActivity = (SelectAppsActivity) activity;
                try {
                    // With select-all off and nothing picked, a toast asks for at least one app
                    // and the screen stays open.
                    if (!appsActivity.allSelected && appsActivity.selectedPackages.isEmpty()) {
                        String msg = appsActivity.activity.getString(R.string.select_least_one);
                        appsActivity.runOnUiThread(new ToastTask(1, appsActivity, msg));
                        return;
                    }

                    boolean isTotalChoice = true;
                    try {
                        // A failed read keeps the default true, so a broken preference counts as
                        // all-selected.
                        isTotalChoice = App.prefs.getBoolean("choose_total", true);
                    } catch (Exception e) {
                    }

                    // Save the selection only when it differs from the stored one
                    boolean valuesChanged = true;
                    // Example: stored true with current all-selected is no change. Stored false
                    // with current {a,b} and stored {a,b} is no change. Current {a,c} or {a}
                    // against stored {a,b} counts as changed, and so does any mismatch of the
                    // all-selected flag.
                    if (appsActivity.allSelected == isTotalChoice) {
                        if (appsActivity.allSelected) {
                            valuesChanged = false;
                        } else {
                            HashSet<String> existing = new HashSet<>();
                            try {
                                // A failed read or a non-HashSet result leaves existing as the
                                // empty set.
                                existing = (HashSet) App.prefs.getStringSet("selected_package", existing);
                            } catch (Exception e) {
                            }
                            
                            if (appsActivity.selectedPackages.size() == existing.size()) {
                                valuesChanged = !appsActivity.selectedPackages.containsAll(existing);
                            }
                        }
                    }

                    if (valuesChanged) {
                        PrefsHelper.putBoolean("choose_total", appsActivity.allSelected);
                        // Both keys are written together so choose_total and selected_package stay
                        // in step.
                        PrefsHelper.putStringSet("selected_package", appsActivity.selectedPackages);
                        
                        Intent res = new Intent(appsActivity.activity, MainActivity.class);
                        res.putExtra("back_from", "select_apps");
                        // The OK result, with back_from set, is returned only when something
                        // changed. Otherwise the activity closes with no result set.
                        appsActivity.setResult(Activity.RESULT_OK, res);
                    }

                    appsActivity.finish();
                    appsActivity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                SelectServerActivity serverActivity = (SelectServerActivity) activity;
                ServerAdManager adMgr = App.appState.adManager;
                if (adMgr != null) {
                    SelectServerActivity server = serverActivity.activity;
                    // The model is created lazily with argument 5 before the ad is used.
                    if (adMgr.model == null) {
                        adMgr.model = AdManagerBase.createModel(adMgr.context, 5);
                    }

                    try {
                        InterstitialAd ad = adMgr.ad;
                        // With no loaded ad, or one already showing, the screen closes directly,
                        // without the slide transition used when there is no manager.
                        if (ad == null || adMgr.isShowing) {
                            server.finish();
                        } else {
                            // The ad's callback is attached before AdTaskRunnable is posted to the
                            // manager's handler.
                            ad.setFullScreenContentCallback(new SelectServerAdCallback(adMgr, server));
                            if (App.instance.isFirstRun) {
                                adMgr.handler.post(new AdTaskRunnable(2, adMgr, server));
                            }
                        }
                    } catch (Exception e) {
                        // Any failure resets the manager state to 0 and still closes the screen.
                        adMgr.state = 0;
                        server.finish();
                    }
                } else {
                    serverActivity.finish();
                    serverActivity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                }
                break;
            }
        }
    }
}
