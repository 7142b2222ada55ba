package app.callbacks;

import android.view.View;

import com.branevo.extrefastvpn.activities.SplashActivity;

import app.dialog.MessageDialog;

/**
 * Shows a message dialog on the splash screen. It replaces any dialog held in the activity's
 * messageDialog and hides the loading animation first.
 */
public final class ShowDialogRunnable implements Runnable {

    public final SplashActivity activity;
    public final String title;
    public final boolean cancelable;
    public final String buttonText;
    public final View.OnClickListener buttonListener;

    public ShowDialogRunnable(SplashActivity activity, String title, boolean cancelable, String buttonText, View.OnClickListener buttonListener) {
        this.activity = activity;
        this.title = title;
        this.cancelable = cancelable;
        this.buttonText = buttonText;
        this.buttonListener = buttonListener;
    }

    @Override
    public final void run() {
        try {
            activity.binding.animationView.setVisibility(View.INVISIBLE);
            if (activity.messageDialog != null) {
                activity.messageDialog.dismiss();
                activity.messageDialog = null;
            }
            MessageDialog messageDialog = new MessageDialog(activity.context);
            messageDialog.setTitleText(title);
            // Not cancelable: Back would leave the splash with no way on.
            messageDialog.setCancelable(false);
            messageDialog.setNegativeButtonHidden(true);
            messageDialog.setPositiveButton(buttonText, true, buttonListener);
            // The dialog is kept in the activity's messageDialog, so later code that dismisses that
            // field closes it.
            activity.messageDialog = messageDialog;
            activity.messageDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
