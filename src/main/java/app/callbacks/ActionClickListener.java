/*
 * Handles clicks for several screens with one listener class: the constructor stores a target
 * object and an integer kind, and onClick casts target to the type that kind expects and runs that
 * screen's action. Kinds 0 to 4 validate and send the contact form, close the FAQ screen, open the
 * privacy screen, try to show a loaded interstitial before switching to the first tab, and dismiss
 * the no-internet dialog. Any other kind dismisses an EventHolder's dialog. A target that does not
 * match its kind throws ClassCastException on the first click.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.ads.AdManagerBase;
import app.ads.MainAdCallback;
import app.ads.MainAdLoader;
import app.dialog.EventHolder;
import app.dialog.NoInternetDialog;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.activities.ContactUsActivity;
import com.branevo.extrefastvpn.activities.FAQActivity;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.UserPrivacyActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

// Shared click listener; kind selects which screen action to run on target.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Cast on each click to the type that kind expects; nothing checks it when the listener is
     * built.
     */
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ContactUsActivity activity = (ContactUsActivity) target;
                try {
                    // The description field is checked before the contact field, so when both are
                    // empty only the missing-description message is shown. A null or zero-length
                    // text counts as empty.
                    if (((EditText) activity.binding.formProvider).getText() == null || ((EditText) activity.binding.formProvider).getText().length() == 0) {
                        String message = activity.activity.getString(R.string.no_problem_description);
                        activity.runOnUiThread(new DialogRunnable(activity, message, null, 0));
                    } else if (((EditText) activity.binding.optionsProvider).getText() == null || ((EditText) activity.binding.optionsProvider).getText().length() == 0) {
                        String message = activity.activity.getString(R.string.no_contact_information);
                        activity.runOnUiThread(new DialogRunnable(activity, message, null, 0));
                    } else {
                        try {
                            // Sending runs on a new thread kept in activity.worker, so the UI
                            // thread is not blocked; ViewRunnable with kind 3 does the work.
                            activity.worker = new Thread(new ViewRunnable(activity, 3));
                            activity.worker.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 1:
                FAQActivity faqActivity = (FAQActivity) target;
                faqActivity.finish();
                faqActivity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                return;
            case 2:
                MainActivity mainScreen = (MainActivity) target;
                mainScreen.startActivity(new Intent(MainActivity.instance, UserPrivacyActivity.class));
                // The transition is set right after startActivity so that it applies to this
                // launch.
                mainScreen.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                return;
            case 3:
                MainActivity mainActivity = MainActivity.instance;
                // loading is cleared before any ad work, so only the first click while it is set
                // tries the interstitial; later clicks go straight to goToFirstTab.
                if (mainActivity.loading) {
                    mainActivity.loading = false;
                    MainAdLoader auxiliaryHelper = mainActivity.auxiliaryHelper;
                    if (auxiliaryHelper != null) {
                        // A missing model is created on demand before the ad is inspected.
                        if (auxiliaryHelper.model == null) {
                            auxiliaryHelper.model = AdManagerBase.createModel(auxiliaryHelper.context, 6);
                        }
                        try {
                            InterstitialAd interstitialAd = auxiliaryHelper.ad;
                            // With no loaded ad, or one already showing, the tab switch happens at
                            // once. Otherwise the callback is attached, the show call is posted to
                            // the loader's handler only when isFirstRun is set, and goToFirstTab
                            // is not called here.
                            if (interstitialAd != null && !auxiliaryHelper.isShowing) {
                                interstitialAd.setFullScreenContentCallback(new MainAdCallback(auxiliaryHelper, mainActivity));
                                if (App.instance.isFirstRun) {
                                    auxiliaryHelper.handler.post(new TaskRunnable(1, auxiliaryHelper, mainActivity));
                                    return;
                                }
                                return;
                            }
                            mainActivity.goToFirstTab();
                            return;
                        } catch (Exception e) {
                            // On any failure the loader's state is reset to 0 and the user still
                            // reaches the first tab.
                            auxiliaryHelper.state = 0;
                            mainActivity.goToFirstTab();
                            return;
                        }
                    }
                }
                mainActivity.goToFirstTab();
                return;
            case 4:
                ((NoInternetDialog) target).dialog.dismiss();
                return;
            default:
                // Every kind other than 0 to 4 lands here; a null dialog is ignored.
                EventHolder eventHolder = (EventHolder) target;
                try {
                    Dialog dialog = eventHolder.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }
}
