package app.dialog;

import app.util.AppLogger;

import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.branevo.extrefastvpn.activities.SplashActivity;

import app.callbacks.ClickListener;
import app.callbacks.RefreshClickListener;

/**
 * Full-screen terms dialog, shown as soon as it is built. Back and outside touches are ignored, so
 * only its buttons close it.
 */
public final class TermsDialog {
    public Dialog dialog;

    public TermsDialog(SplashActivity activity) {
        View view2 = LayoutInflater.from(activity).inflate(2131558594, null);
        // missingId is advanced before most checks, so the thrown exception names the first absent
        // child.
        int missingId = 2131362084;
        TextView privacyPolicy = (TextView) AppLogger.findChildViewById(2131362084, view2);
        if (privacyPolicy != null) {
            missingId = 2131362085;
            View startButton = (AppCompatButton) AppLogger.findChildViewById(2131362085, view2);
            if (startButton != null) {
                ConstraintLayout layout = (ConstraintLayout) view2;
                View cancelButton = (ImageView) AppLogger.findChildViewById(2131362087, view2);
                if (cancelButton != null) {
                    // These two children are only checked for presence, not used.
                    if ((ImageView) AppLogger.findChildViewById(2131362088, view2) != null) {
                        if ((LinearLayout) AppLogger.findChildViewById(2131362089, view2) != null) {
                            TextView userTerms = (TextView) AppLogger.findChildViewById(2131362090, view2);
                            if (userTerms != null) {
                                if ((TextView) AppLogger.findChildViewById(2131362091, view2) != null) {
                                    cancelButton.setOnClickListener(new ExitClickListener(this, activity));
                                    startButton.setOnClickListener(new TermsAcceptClickListener(this, activity));
                                    EventHolder eventHolder = new EventHolder(activity);
                                    // HTML tags underline the link text.
                                    userTerms.setText(Html.fromHtml("<u>Terms of Use</u>"));
                                    userTerms.setOnClickListener(new RefreshClickListener(eventHolder, 3));
                                    privacyPolicy.setText(Html.fromHtml("<u>Privacy Policy</u>"));
                                    privacyPolicy.setOnClickListener(new ClickListener(eventHolder, 5));
                                    (this.dialog = new Dialog(activity, 2131952794)).setCancelable(false);
                                    this.dialog.setCanceledOnTouchOutside(false);
                                    // -1 is MATCH_PARENT, so the window fills the screen. Gravity
                                    // 17 centres it.
                                    this.dialog.setContentView(layout, new LinearLayout.LayoutParams(-1, -1));
                                    Window window = this.dialog.getWindow();
                                    WindowManager.LayoutParams attributes = window.getAttributes();
                                    attributes.width = -1;
                                    attributes.height = -1;
                                    window.setGravity(17);
                                    window.setAttributes(attributes);
                                    // Shown from the constructor, unlike the other dialogs, which
                                    // need an explicit show.
                                    this.dialog.show();
                                    return;
                                }
                                missingId = 2131362091;
                            } else {
                                missingId = 2131362090;
                            }
                        } else {
                            missingId = 2131362089;
                        }
                    } else {
                        missingId = 2131362088;
                    }
                } else {
                    missingId = 2131362087;
                }
            }
        }
        String resourceName = view2.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
