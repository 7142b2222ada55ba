/*
 * Runs one of several tasks on target, with kind choosing which: sending contact-form feedback,
 * closing dialogs, restoring the refresh icon and connect button, loading three kinds of ad, or
 * updating the connected-time label. Each case casts target to its own type, so kind and target
 * must match. Any kind without its own case, including 1, 2 and 9, falls to the connected-time
 * update.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.ContactUsActivity;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SelectServerActivity;
import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.branevo.extrefastvpn.utils.ParamEncryptUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.json.JSONObject;

import java.util.Locale;

import app.ads.AppOpenLoadCallback;
import app.ads.ServerAdManager;
import app.ads.ServerInterstitialLoadCallback;
import app.ui.AdFragment;
import app.ui.ConnectFragment;
import app.util.AppLogger;
import app.util.ParamKeys;

// Runs one of several tasks on target; kind selects which.
public final class ViewRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // 3 send feedback, 4 close the settings dialog, 5 close the loading dialog, 6 restore the
        // refresh icon, 7 and 8 load an ad, 10 idle connect look, 11 connection time.
        switch (kind) {
            case 3: {
                ContactUsActivity activity = (ContactUsActivity) target;
                // Any exception in this block, including a missing controller, skips the thank-you
                // dialog and shows request_failed instead.
                try {
                    // The feedback record holds only event, the two form texts and a time, without
                    // the device fields that Analytics adds.
                    JSONObject o = new JSONObject();
                    o.put("event", "feedback");
                    o.put("problem", ((EditText) activity.binding.formProvider).getText().toString());
                    o.put("contact", ((EditText) activity.binding.optionsProvider).getText().toString());
                    o.put("time", System.currentTimeMillis());
                    // Sent like every event record; ParamSyncManager keeps it for a retry on failure.
                    App.vpnController.sendParam(ParamKeys.create(), ParamEncryptUtil.encode(ParamEncryptUtil.getEncryptString(o.toString())));
                    // "Ok" closes the screen.
                    activity.runOnUiThread(new DialogRunnable(activity, "Thank you for your feedback.", new ClickListener(activity, 0), 0));
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new DialogRunnable(activity, activity.getString(R.string.request_failed), null, 0));
                }
                return;
            }
            case 4: {
                // Closing the dialog runs its dismiss listener, which reconnects.
                MainActivity activity = (MainActivity) target;
                if (activity.exitDialog != null) {
                    activity.exitDialog.dismiss();
                    // Cleared so a second run, or any other check of exitDialog, finds no open
                    // dialog.
                    activity.exitDialog = null;
                }
                return;
            }
            case 5: {
                SelectServerActivity activity = (SelectServerActivity) target;
                // The null check lets this run even when no loading dialog was ever created.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                return;
            }
            case 6: {
                // Here target is a ServerSelectTimer, not the activity; the activity is reached
                // through the timer.
                SelectServerActivity activity = ((ServerSelectTimer) target).activity;
                // The refresh icon is restored by setting the view's background.
                activity.binding.refreshImage.setBackground(AppLogger.getDrawable(activity, R.drawable.ic_refresh));
                return;
            }
            case 7: {
                ServerAdManager manager = (ServerAdManager) target;
                try {
                    InterstitialAd.load(manager.context, manager.model.getParam1(), new AdRequest.Builder().build(), new ServerInterstitialLoadCallback(manager));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 8: {
                OpenBillingManager manager = (OpenBillingManager) target;
                try {
                    // App-open ads load through AppOpenAd.load rather than InterstitialAd.load,
                    // and their results go to AppOpenLoadCallback.
                    AppOpenAd.load(manager.context, manager.model.getParam1(), new AdRequest.Builder().build(), new AppOpenLoadCallback(manager));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 10: {
                ConnectFragment fragment = (ConnectFragment) target;
                // One try covers the whole reset: an exception in any step stops the remaining
                // steps but does not propagate.
                try {
                    if (fragment.messageDialog != null) {
                        fragment.messageDialog.dismiss();
                    }
                    // Animations are cleared before the icons are hidden or swapped, and the
                    // button then shows the idle image and the Connect text.
                    fragment.binding.connectIcon.clearAnimation();
                    fragment.binding.shieldIcon.clearAnimation();
                    fragment.binding.shieldIcon.setVisibility(View.GONE);
                    fragment.binding.connectingLayout.setVisibility(View.GONE);
                    fragment.binding.connectIcon.setVisibility(View.VISIBLE);
                    fragment.binding.connectIcon.setImageResource(R.drawable.img_btn_nor);
                    fragment.binding.connectText.setText(R.string.connect);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                AdFragment fragment = (AdFragment) target;
                // Counts whole seconds since connectedTime. For 3,725 s: 3725 / 3600 = 1 h, 3725 /
                // 60 % 60 = 2 m and 3725 % 60 = 5 s, shown as "01h 02m 05s".
                long seconds = (System.currentTimeMillis() - fragment.connectedTime) / 1000;
                // Hours do not wrap at 24, and Locale.ROOT keeps ASCII digits whatever the device
                // language.
                fragment.binding.durationText.setText(String.format(Locale.ROOT, "%02dh %02dm %02ds", seconds / 3600, seconds / 60 % 60, seconds % 60));
                return;
            }
        }
    }
}
