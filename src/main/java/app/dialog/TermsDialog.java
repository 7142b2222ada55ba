/*
 * Builds and immediately shows a full-screen, non-cancelable terms dialog for the splash activity.
 * The constructor requires seven child views and throws a NullPointerException that names the
 * first one absent. It wires the exit and agree buttons to listeners that dismiss this dialog and
 * call back into the activity. It also makes the terms and privacy texts underlined and clickable
 * through listeners that share one EventHolder. The button listeners read the dialog field when
 * clicked, so installing them before the dialog exists works.
 */
package app.dialog;

import app.util.AppLogger;

import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.SplashActivity;

import app.callbacks.ClickListener;
import app.callbacks.RefreshClickListener;

public final class TermsDialog {
    public Dialog dialog;

    public TermsDialog(SplashActivity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_ext_userterm, null);
        // missingId starts at the first lookup and is set in each else branch, so the thrown
        // message names the first view not found. The image, layout and text1 views are checked
        // for presence only.
        int missingId = R.id.ext_privacy_policy_text;
        TextView privacyPolicy = (TextView) AppLogger.findChildViewById(R.id.ext_privacy_policy_text, view);
        if (privacyPolicy != null) {
            missingId = R.id.ext_user_term_agree;
            View startButton = AppLogger.findChildViewById(R.id.ext_user_term_agree, view);
            if (startButton != null) {
                // The root must be a ConstraintLayout, because it is cast here and later set as
                // the content view.
                ConstraintLayout layout = (ConstraintLayout) view;
                View cancelButton = AppLogger.findChildViewById(R.id.ext_user_term_exit, view);
                if (cancelButton != null) {
                    if (AppLogger.findChildViewById(R.id.ext_user_term_image, view) != null) {
                        if (AppLogger.findChildViewById(R.id.ext_user_term_layout, view) != null) {
                            TextView userTerms = (TextView) AppLogger.findChildViewById(R.id.ext_user_term_text, view);
                            if (userTerms != null) {
                                if (AppLogger.findChildViewById(R.id.ext_user_term_text1, view) != null) {
                                    cancelButton.setOnClickListener(new ExitClickListener(this, activity));
                                    startButton.setOnClickListener(new TermsAcceptClickListener(this, activity));
                                    // One EventHolder built from the activity is shared by both
                                    // text click listeners.
                                    EventHolder eventHolder = new EventHolder(activity);
                                    // Html.fromHtml turns the u tags into underlined spans.
                                    userTerms.setText(Html.fromHtml("<u>Terms of Use</u>"));
                                    userTerms.setOnClickListener(new RefreshClickListener(eventHolder, 3));
                                    privacyPolicy.setText(Html.fromHtml("<u>Privacy Policy</u>"));
                                    privacyPolicy.setOnClickListener(new ClickListener(eventHolder, 5));
                                    (this.dialog = new Dialog(activity, R.style.dialog_style)).setCancelable(false);
                                    // Together with setCancelable(false), this stops back presses
                                    // and outside touches from closing it; the button listeners
                                    // dismiss it.
                                    this.dialog.setCanceledOnTouchOutside(false);
                                    // MATCH_PARENT, so the window fills the screen, centred.
                                    this.dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                                    Window window = this.dialog.getWindow();
                                    WindowManager.LayoutParams attributes = window.getAttributes();
                                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                                    window.setGravity(Gravity.CENTER);
                                    window.setAttributes(attributes);
                                    // Shown at construction, so creating a TermsDialog puts it on
                                    // screen.
                                    this.dialog.show();
                                    return;
                                }
                                missingId = R.id.ext_user_term_text1;
                            } else {
                                missingId = R.id.ext_user_term_text;
                            }
                        } else {
                            missingId = R.id.ext_user_term_layout;
                        }
                    } else {
                        missingId = R.id.ext_user_term_image;
                    }
                } else {
                    missingId = R.id.ext_user_term_exit;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
