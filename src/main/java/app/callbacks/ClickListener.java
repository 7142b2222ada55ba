/*
 * Shared click handler in which mode chooses both the screen the click belongs to and the type
 * target is cast to. Modes 0 and 3 close their activity with a slide-right transition. Mode 1
 * opens the app-selection screen for a result, mode 2 toggles select-all on the app list, and mode
 * 4 dismisses the VPN screen's dialog. Any other mode posts a UI update for an event holder to the
 * main thread. A target of the wrong type for its mode fails with ClassCastException.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.ContactUsActivity;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SelectAppsActivity;
import com.branevo.extrefastvpn.activities.SetNotificationActivity;
import com.branevo.extrefastvpn.extreservice.ExtreDisconVPN;
import com.branevo.extrefastvpn.model.PackageModel;

import app.dialog.EventHolder;
import app.ui.UiUpdateTask;

public final class ClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ContactUsActivity activity = (ContactUsActivity) target;
                activity.finish();
                // Called right after finish() so this animation replaces the default closing one.
                activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                break;
            }
            case 1: {
                MainActivity main = (MainActivity) target;
                // Launched through resultLauncher so the result set by the selection screen
                // returns to MainActivity; the Intent uses the static MainActivity.instance as its
                // context, not main.
                main.resultLauncher.launch(new Intent(MainActivity.instance, SelectAppsActivity.class));
                main.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                break;
            }
            case 2: {
                SelectAppsActivity appsActivity = (SelectAppsActivity) target;
                try {
                    // allSelected is flipped first, and the loops below then make every package
                    // model and selectedPackages match the new value.
                    boolean nextSelect = !appsActivity.allSelected;
                    appsActivity.allSelected = nextSelect;

                    if (nextSelect) {
                        for (PackageModel app : appsActivity.appsAdapter.packages) {
                            app.setSelected(true);
                            // Selecting all adds every package name without clearing
                            // selectedPackages first, while deselecting clears it completely.
                            appsActivity.selectedPackages.add(app.getPkgName());
                        }
                    } else {
                        for (PackageModel app : appsActivity.appsAdapter.packages) {
                            app.setSelected(false);
                        }
                        appsActivity.selectedPackages.clear();
                    }

                    // Both refreshes run after the model changes, so the select-all control and
                    // the list show the new state.
                    appsActivity.updateSelectAllState();
                    appsActivity.updateAppList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                SetNotificationActivity notifActivity = (SetNotificationActivity) target;
                notifActivity.finish();
                notifActivity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                break;
            }
            case 4: {
                ExtreDisconVPN vpnActivity = (ExtreDisconVPN) target;
                vpnActivity.dialog.dismiss();
                break;
            }
            default: {
                EventHolder holder = (EventHolder) target;
                // Posting to the main looper defers the update until after this click returns.
                new Handler(Looper.getMainLooper()).post(new UiUpdateTask(1, 1, holder));
                break;
            }
        }
    }
}
