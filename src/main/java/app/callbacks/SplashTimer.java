/*
 * Checks the splash activity's pendingRoute every 100 ms over a duration the caller gives. Route 2
 * or 3 cancels splashTimer, and when the countdown finishes, any route other than 2 leads to
 * routeByResult(3).
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.branevo.extrefastvpn.activities.SplashActivity;

public final class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashTimer(SplashActivity activity, long millisInFuture) {
        super(millisInFuture, 100);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (this.activity.pendingRoute == 2 || this.activity.pendingRoute == 3) {
            this.activity.splashTimer.cancel();
        }
    }

    @Override
    public final void onFinish() {
        if (this.activity.pendingRoute != 2) {
            this.activity.activityHost.routeByResult(3);
        }
    }
}
