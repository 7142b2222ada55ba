/*
 * Polls the splash activity every 500 ms for up to 30 seconds. Once state reaches 3, it cancels
 * retryTimer and opens the main screen; if time runs out first, it calls handleState(4).
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.branevo.extrefastvpn.activities.SplashActivity;

public final class SplashPollTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashPollTimer(SplashActivity activity) {
        super(30000, 500);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (this.activity.state == 3) {
            this.activity.retryTimer.cancel();
            this.activity.goToMain();
        }
    }

    @Override
    public final void onFinish() {
        if (this.activity.state != 3) {
            this.activity.activityHost.handleState(4);
        }
    }
}
