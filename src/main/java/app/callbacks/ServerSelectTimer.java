/*
 * Counts down 60.5 seconds on the server screen and ignores its one-second ticks. When it ends, it
 * posts ViewRunnable kind 6 to the activity's handler, dismisses any countdown dialog and cancels
 * the activity's timer.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.branevo.extrefastvpn.activities.SelectServerActivity;

public final class ServerSelectTimer extends CountDownTimer {
    public final SelectServerActivity activity;

    @Override
    public final void onTick(long millisUntilFinished) { }

    public ServerSelectTimer(SelectServerActivity activity) {
        super(60500, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        try {
            this.activity.handler.post(new ViewRunnable(this, 6));
            if (this.activity.countdownDialog != null) {
                this.activity.countdownDialog.dismiss();
            }
            this.activity.timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
