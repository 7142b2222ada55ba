/*
 * Shows the app-update prompt on MainActivity, replacing any dialog held in exitDialog. cancelable
 * set to true makes the prompt mandatory: back and outside taps cannot close it, and its negative
 * button reads Exit. False gives a dialog that can be closed, with a Cancel button.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.MainActivity;

import app.dialog.DismissListenerWrapper;
import app.dialog.MessageDialog;

public final class UpdateDialogRunnable implements Runnable {

    public final MainActivity activity;
    public final boolean cancelable;
    public final DialogInterface.OnDismissListener dismissListener;

    public UpdateDialogRunnable(MainActivity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
        this.dismissListener = null;
    }

    @Override
    public final void run() {
        MainActivity a = activity;
        boolean flag = cancelable;
        DialogInterface.OnDismissListener listener = dismissListener;
        try {
            if (a.exitDialog != null) {
                // The old dialog is dismissed and cleared first so exitDialog holds only one
                // dialog at a time.
                a.exitDialog.dismiss();
                a.exitDialog = null;
            }

            MessageDialog dialog = new MessageDialog(a.activity);
            String title = a.activity.getString(R.string.update_description);
            dialog.setTitleText(title);
            dialog.setCancelable(!flag);
            dialog.setNegativeButtonHidden(false);

            // Update is handled by MainClickListener mode 1, and the negative button by
            // VersionClickListener, which receives the same flag.
            dialog.setPositiveButton("Update", false, new MainClickListener(a, 1));

            String negText = flag ? "Exit" : "Cancel";
            dialog.setNegativeButton(negText, new VersionClickListener(a, flag));

            // Stored before show() so later code can reach and dismiss it through exitDialog.
            a.exitDialog = dialog;

            if (!flag && listener != null && dialog.dialog != null) {
                DialogInterface.OnDismissListener wrapper = new DismissListenerWrapper(listener);
                dialog.dialog.setOnDismissListener(wrapper);
            }

            a.exitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
