/*
 * Handles the agree click of TermsDialog by dismissing that dialog and then calling retry on the
 * activity.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.branevo.extrefastvpn.activities.SplashActivity;

public final class TermsAcceptClickListener implements View.OnClickListener {
    public final TermsDialog dialogHolder;
    public final SplashActivity activity;

    public TermsAcceptClickListener(TermsDialog dialogHolder, SplashActivity activity) {
        this.dialogHolder = dialogHolder;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The inner try lets retry still run if dismissing fails; the outer one prints failures
        // from retry.
        try {
            try {
                // Read at click time, because the listener is installed before TermsDialog assigns
                // its dialog.
                Dialog dialog = dialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.retry();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
