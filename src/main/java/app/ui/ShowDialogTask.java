/*
 * Shows a MessageDialog on a ConnectFragment and first dismisses any dialog still open there. The
 * new dialog is kept in host.messageDialog so that the next run can replace it.
 */
package app.ui;

import android.view.View;

import app.dialog.MessageDialog;

public final class ShowDialogTask implements Runnable {

    public final ConnectFragment host;
    public final String title;
    public final boolean singleButton;
    public final String positiveText;
    public final View.OnClickListener positiveListener;
    public final String negativeText;
    public final View.OnClickListener negativeListener;

    /**
     * The negative listener is set to null here, so the negative button gets no click listener.
     */
    public ShowDialogTask(ConnectFragment host, String title, boolean singleButton, String positiveText, View.OnClickListener positiveListener, String negativeText) {
        this.host = host;
        this.title = title;
        this.singleButton = singleButton;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        this.negativeText = negativeText;
        this.negativeListener = null;
    }

    @Override
    public final void run() {
        try {
            // replace any dialog that is still open
            if (host.messageDialog != null) {
                host.messageDialog.dismiss();
                host.messageDialog = null;
            }
            // Uses the host's context, so the host must have set it first.
            MessageDialog dialog = new MessageDialog(host.context);
            dialog.setTitleText(title);
            // The dialog is always cancelable. singleButton hides the negative button and skips
            // setting it up.
            dialog.setCancelable(true);
            // singleButton hides the negative button and also skips setting it up below.
            dialog.setNegativeButtonHidden(singleButton);
            dialog.setPositiveButton(positiveText, true, positiveListener);
            // Stored before show, so a later task can dismiss this dialog.
            host.messageDialog = dialog;
            if (!singleButton) {
                dialog.setNegativeButton(negativeText, negativeListener);
            }
            host.messageDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
