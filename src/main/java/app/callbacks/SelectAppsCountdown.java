/*
 * Countdown of 60.5 seconds with one-second ticks that does nothing on each tick. When it ends, it
 * posts ActionRunnable mode 1 to the activity's handler, dismisses the countdown dialog if there
 * is one and cancels the activity's timer.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.branevo.extrefastvpn.activities.SelectAppsActivity;

public final class SelectAppsCountdown extends CountDownTimer {

    public final SelectAppsActivity activity;

    public SelectAppsCountdown(SelectAppsActivity activity) {
        super(60500L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        try {
            activity.handler.post(new ActionRunnable(this, 1));
            if (activity.countdownDialog != null) {
                activity.countdownDialog.dismiss();
            }
            // This cancels activity.countDownTimer, which may be a different instance from this
            // one.
            activity.countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
