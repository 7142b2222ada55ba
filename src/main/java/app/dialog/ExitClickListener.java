/*
 * Handles the exit click of TermsDialog by dismissing that dialog and then calling onTermsDeclined
 * on the activity.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import com.branevo.extrefastvpn.activities.SplashActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final TermsDialog dialogHolder;
    public final SplashActivity activity;

    public ExitClickListener(TermsDialog dialogHolder, SplashActivity activity) {
        this.dialogHolder = dialogHolder;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The inner try lets onTermsDeclined still run if dismissing fails; the outer one catches
        // and prints failures from that call.
        try {
            try {
                // Read at click time, because TermsDialog installs this listener before it creates
                // its dialog.
                Dialog dialog = dialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.onTermsDeclined();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
