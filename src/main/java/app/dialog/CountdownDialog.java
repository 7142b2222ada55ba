/*
 * Builds a cancelable countdown dialog from an inflated layout and runs a CountDownTimer whose
 * ticks post work to the main thread. The constructor finds the image and text views, throwing if
 * either is absent, and sizes the container. startCountdown replaces any running timer and lowers
 * a shared counter on each tick, then hands this object and that counter to a posted task. dismiss
 * closes the dialog and stops the timer. The constructor does not show the dialog.
 */
package app.dialog;

import app.util.AppLogger;

import bindings.DialogCountdownBinding;

import runnables.CountdownTickRunnable;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.branevo.extrefastvpn.R;

public final class CountdownDialog {
    public DialogCountdownBinding binding;
    public Context context;
    public Dialog dialog;
    public Handler handler;
    public TextView textView;
    public CountDownTimer timer;

    public CountdownDialog(Context context) {
        this.context = context;
        // Bound to the main looper, so tasks posted from onTick run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        View view = LayoutInflater.from(context).inflate(R.layout.timer_dialog_view, null);
        // Tracks which required view was not found. It stays at the image ID unless the image
        // exists and the text does not, so the exception names the first missing view.
        int missingId = R.id.view_timer_dialog_image;
        ImageView image = (ImageView) AppLogger.findChildViewById(R.id.view_timer_dialog_image, view);
        if (image != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            TextView countdownText = (TextView) AppLogger.findChildViewById(R.id.view_timer_dialog_text, view);
            if (countdownText != null) {
                // The root layout is passed twice to the binding; textView is kept as a shortcut
                // to the binding's countdown text.
                textView = (binding = new DialogCountdownBinding(layout, image, layout, countdownText)).countdownText;
                (dialog = new Dialog(context, R.style.dialog_style)).setContentView(view);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                // Width is 80% of the screen, e.g. 1080 px gives 864.
                int w = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
                binding.mainContainer.setLayoutParams(new FrameLayout.LayoutParams(w, FrameLayout.LayoutParams.WRAP_CONTENT));
                return;
            }
            missingId = R.id.view_timer_dialog_text;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void dismiss() {
        // Exceptions from dismissing the dialog or cancelling the timer are caught and discarded.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void startCountdown(int time) {
        try {
            // A count of 1 or less ends at once: dismiss closes the dialog and cancels any running
            // timer.
            if (time <= 1) {
                dismiss();
                return;
            }
            // Cancelling the previous timer keeps only one countdown ticking against this dialog.
            if (timer != null) {
                timer.cancel();
            }
            // A one-element array lets the anonymous timer change the counter, which starts at
            // time and drops by one per tick. The run lasts time × 1050 ms at a 1000 ms interval,
            // e.g. time 5 runs for 5250 ms.
            final int[] remaining = {time};
            (this.timer = new CountDownTimer(time * 1050L, 1000L) {
                @Override
                public final void onFinish() {
                    // Calls cancel on whatever timer the field holds when this one finishes.
                    CountdownDialog.this.timer.cancel();
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    try {
                        remaining[0]--;
                        // Each tick posts a new task carrying this dialog and the shared counter
                        // through the main-thread handler.
                        CountdownDialog.this.handler.post(new CountdownTickRunnable(4, CountdownDialog.this, remaining));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
