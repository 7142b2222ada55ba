package app.ui;

import android.view.View;

import app.dialog.MessageDialog;

/**
 * Shows one MessageDialog on the host ConnectFragment and stores it in host.loadingDialog.
 */
public final class ShowDialogTask implements Runnable {

    public final ConnectFragment host;
    public final String title;
    public final boolean cancelable;
    public final String message;
    public final View.OnClickListener buttonText2;
    public final String buttonText;
    public final View.OnClickListener buttonText3;

    public ShowDialogTask(ConnectFragment host, String title, boolean cancelable, String message, View.OnClickListener buttonText2, String buttonText) {
        this.host = host;
        this.title = title;
        this.cancelable = cancelable;
        this.message = message;
        this.buttonText2 = buttonText2;
        this.buttonText = buttonText;
        // This is always null here, so the negative button gets no listener from this class.
        this.buttonText3 = null;
    }

    @Override
    public final void run() {
        try {
            // replace any dialog that is still open
            if (host.loadingDialog != null) {
                host.loadingDialog.dismiss();
                host.loadingDialog = null;
            }
            MessageDialog dialog = new MessageDialog(host.context);
            dialog.setTitleText(title);
            // The dialog is always cancelable. The `cancelable` field instead hides the negative
            // button and skips setting it up.
            dialog.setCancelable(true);
            dialog.setNegativeButtonHidden(cancelable);
            dialog.setPositiveButton(message, true, buttonText2);
            host.loadingDialog = dialog;
            if (!cancelable) {
                dialog.setNegativeButton(buttonText, buttonText3);
            }
            host.loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
