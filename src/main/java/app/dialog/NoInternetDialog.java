/*
 * Builds a full-screen, non-cancelable dialog listing three connection tips, with a close image
 * that starts hidden. The constructor requires five child views and throws a NullPointerException
 * naming the first one absent. It fills the tips with coloured HTML text, sizes the window and
 * schedules a delayed task that holds the binding. It does not show the dialog; the dialog field
 * is the only handle callers get.
 */
package app.dialog;

import app.util.AppLogger;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.TaskRunnable;

import app.ui.binding.FailedViewBinding;
import com.branevo.extrefastvpn.R;

public final class NoInternetDialog {
    public Dialog dialog;

    public NoInternetDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.cfailed_view, null);
        // missingId is moved to each ID before its lookup, so the exception names the view not
        // found. failed_layout_3 is checked for presence only.
        int missingId = R.id.failed_close_img;
        ImageView closeImage = (ImageView) AppLogger.findChildViewById(R.id.failed_close_img, view);
        if (closeImage != null) {
            missingId = R.id.failed_layout_3;
            if (AppLogger.findChildViewById(R.id.failed_layout_3, view) != null) {
                missingId = R.id.failed_text_1;
                TextView firstTip = (TextView) AppLogger.findChildViewById(R.id.failed_text_1, view);
                if (firstTip != null) {
                    missingId = R.id.failed_text_2;
                    TextView secondTip = (TextView) AppLogger.findChildViewById(R.id.failed_text_2, view);
                    if (secondTip != null) {
                        missingId = R.id.failed_text_3;
                        TextView thirdTip = (TextView) AppLogger.findChildViewById(R.id.failed_text_3, view);
                        if (thirdTip != null) {
                            // The root must be a LinearLayout, since it is cast for the binding
                            // and also set as the content view.
                            LinearLayout layout = (LinearLayout) view;
                            FailedViewBinding binding = new FailedViewBinding(closeImage, firstTip, secondTip, thirdTip, layout);
                            this.dialog = new Dialog(context, R.style.dialog_style);
                            // A main-looper handler, so the delayed task runs on the main thread.
                            Handler handler = new Handler(Looper.getMainLooper());
                            // INVISIBLE: the close image keeps its layout space while hidden. The
                            // binding is handed to a task that runs after 3000 ms.
                            closeImage.setVisibility(View.INVISIBLE);
                            // The delay counts from construction, not from when the dialog is
                            // shown.
                            handler.postDelayed(new TaskRunnable(2, this, binding), 3000L);
                            // Html.fromHtml turns the font tags into coloured spans inside each
                            // tip.
                            firstTip.setText(Html.fromHtml("1.Check your <font color=\"#69A2EE\">Internet connection</font> is working."));
                            secondTip.setText(Html.fromHtml("2.Try a different <font color=\"#69A2EE\">vpn server</font>."));
                            thirdTip.setText(Html.fromHtml("3.Switch to a different <font color=\"#69A2EE\">vpn protocol</font>."));
                            // Back presses and outside touches cannot close it.
                            this.dialog.setCancelable(false);
                            this.dialog.setCanceledOnTouchOutside(false);
                            this.dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                            Window window = this.dialog.getWindow();
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // MATCH_PARENT on both axes with centre gravity makes the window fill
                            // the screen.
                            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                            window.setGravity(Gravity.CENTER);
                            window.setAttributes(attributes);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
