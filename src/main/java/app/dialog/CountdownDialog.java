package app.dialog;

import app.util.AppLogger;

import bindings.DialogCountdownBinding;

import runnables.IndexedRunnable;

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

/**
 * Countdown dialog at 80% of screen width. Back and outside touches close it.
 */
public final class CountdownDialog {
    public DialogCountdownBinding binding;
    public Context context;
    public Dialog dialog;
    public Handler handler;
    public TextView textView;
    public CountDownTimer timer;

    public CountdownDialog(Context context) {
        this.context = context;
        // The handler is bound to the main looper so tick updates are posted to the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        View view = LayoutInflater.from(context).inflate(2131558591, null);
        int missingId = 2131362571;
        // Each required child is checked in turn. missingId holds the first absent one, so the
        // exception names it.
        ImageView image = (ImageView) AppLogger.findChildViewById(2131362571, view);
        if (image != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            TextView countdownText = (TextView) AppLogger.findChildViewById(2131362573, view);
            if (countdownText != null) {
                textView = (TextView) (binding = new DialogCountdownBinding(layout, image, layout, countdownText)).countdownText;
                (dialog = new Dialog(context, 2131952794)).setContentView(view);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                // Width is 80% of the screen, e.g. 1080 px gives 864. Height -2 wraps the content.
                int w = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
                ((ConstraintLayout) binding.mainContainer).setLayoutParams(new FrameLayout.LayoutParams(w, -2));
                return;
            }
            missingId = 2131362573;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void dismiss() {
        try {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            CountDownTimer countDownTimer = this.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void startCountdown(int time) {
        try {
            // A time of 1 or less closes the dialog instead of counting.
            if (time <= 1) {
                dismiss();
                return;
            }
            CountDownTimer countDownTimer = this.timer;
            // The previous timer is cancelled so two timers never decrement the display at once.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // A one-element array lets the anonymous timer decrement a count captured from this
            // method.
            final int[] remaining = {time};
            (this.timer = new CountDownTimer(time * 1050L, 1000L) {
                public static final int INITIAL_VALUE = 0;

                @Override
                public final void onFinish() {
                    CountdownDialog.this.timer.cancel();
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    try {
                        int[] counter = remaining;
                        // The counter is decremented before posting. The runnable receives the
                        // array itself, so it sees the new value.
                        counter[0]--;
                        CountdownDialog.this.handler.post(new IndexedRunnable(4, CountdownDialog.this, counter));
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
