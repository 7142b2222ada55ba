/*
 * Forwards a click on a splash screen view to SplashActivity.handleServerListUpdate; kind 0 and
 * every other kind make the same call.
 */
package app.callbacks;

import android.view.View;

import com.branevo.extrefastvpn.activities.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The activity whose handleServerListUpdate each click calls.
     */
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
            switch (kind) {
                case 0: {
                    activity.handleServerListUpdate();
                    break;
                }
                default: {
                    activity.handleServerListUpdate();
                    break;
                }
            }

    }
}
