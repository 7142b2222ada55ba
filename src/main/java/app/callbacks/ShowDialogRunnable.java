package app.callbacks;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.branevo.extrefastvpn.activities.SplashActivity;

import app.dialog.MessageDialog;

/**
 * Shows a message dialog on the splash screen. It replaces any dialog held in adLoader and hides
 * the loading animation first.
 */
public final class ShowDialogRunnable implements Runnable {

    public final SplashActivity activity;
    public final String title;
    public final boolean cancelable;
    public final String buttonText;
    public final View.OnClickListener buttonListener;

    public ShowDialogRunnable(SplashActivity splashActivity, String str, boolean z, String str2, View.OnClickListener onClickListener) {
        this.activity = splashActivity;
        this.title = str;
        this.cancelable = z;
        this.buttonText = str2;
        this.buttonListener = onClickListener;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        String str = this.title;
        boolean z = this.cancelable;
        String str2 = this.buttonText;
        View.OnClickListener onClickListener = this.buttonListener;
        int i = SplashActivity.defaultCode;
        splashActivity.getClass();
        try {
            ((LottieAnimationView) splashActivity.binding.animationView).setVisibility(View.INVISIBLE);
            if (splashActivity.adLoader != null) {
                splashActivity.adLoader.dismiss();
                splashActivity.adLoader = null;
            }
            MessageDialog messageDialog = new MessageDialog(splashActivity.context);
            messageDialog.setTitleText(str);
            // Not cancelable: Back would leave the splash with no way on.
            messageDialog.setCancelable(false);
            messageDialog.setNegativeButtonHidden(true);
            messageDialog.setPositiveButton(str2, true, onClickListener);
            // The message dialog is stored in adLoader. Later code that dismisses adLoader
            // therefore closes it.
            splashActivity.adLoader = messageDialog;
            splashActivity.adLoader.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
