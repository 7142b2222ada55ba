package app.dialog;

import app.util.AppLogger;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.TaskRunnable;

import app.ui.binding.ItemIconBinding;

/**
 * Full-screen dialog with three connection hints that cannot be cancelled. It is built here but
 * not shown.
 */
public final class NoInternetDialog {
    public Dialog dialog;

    public NoInternetDialog(Context context) {
        View view2 = LayoutInflater.from(context).inflate(2131558441, null);
        // missingId is set before each check, so the exception names the first absent child.
        int missingId = 2131362093;
        ImageView loader = (ImageView) AppLogger.findChildViewById(2131362093, view2);
        if (loader != null) {
            missingId = 2131362094;
            // This image is only checked for presence.
            if ((ImageView) AppLogger.findChildViewById(2131362094, view2) != null) {
                missingId = 2131362095;
                TextView firstTip = (TextView) AppLogger.findChildViewById(2131362095, view2);
                if (firstTip != null) {
                    missingId = 2131362096;
                    TextView secondTip = (TextView) AppLogger.findChildViewById(2131362096, view2);
                    if (secondTip != null) {
                        missingId = 2131362097;
                        TextView thirdTip = (TextView) AppLogger.findChildViewById(2131362097, view2);
                        if (thirdTip != null) {
                            LinearLayout layout = (LinearLayout) view2;
                            ItemIconBinding binding = new ItemIconBinding(loader, firstTip, secondTip, thirdTip, layout);
                            this.dialog = new Dialog(context, 2131952794);
                            // Main-looper handler, so the delayed task runs on the UI thread
                            // whatever thread built the dialog.
                            Handler handler = new Handler(Looper.getMainLooper());
                            // 4 is INVISIBLE: the loader keeps its layout space while hidden. The
                            // binding is handed to a task that runs after 3000 ms.
                            loader.setVisibility(4);
                            handler.postDelayed(new TaskRunnable(2, this, binding), 3000L);
                            // HTML font tags colour the key phrase in each hint.
                            firstTip.setText(Html.fromHtml("1.Check your <font color=\"#69A2EE\">Internet connection</font> is working."));
                            secondTip.setText(Html.fromHtml("2.Try a different <font color=\"#69A2EE\">vpn server</font>."));
                            thirdTip.setText(Html.fromHtml("3.Switch to a different <font color=\"#69A2EE\">vpn protocol</font>."));
                            this.dialog.setCancelable(false);
                            this.dialog.setCanceledOnTouchOutside(false);
                            this.dialog.setContentView(layout, new LinearLayout.LayoutParams(-1, -1));
                            Window window = this.dialog.getWindow();
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            attributes.width = -1;
                            attributes.height = -1;
                            window.setGravity(17);
                            window.setAttributes(attributes);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view2.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
