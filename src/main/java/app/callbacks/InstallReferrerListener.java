package app.callbacks;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.branevo.extrefastvpn.activities.SplashActivity;

import app.analytics.Analytics;
import app.referrer.ReferrerConnection;
import app.util.AppLogger;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final SplashActivity activity;

    public InstallReferrerListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void wn() {
    }

    @Override
    public final void qm(int i) {
        try {
            // Response code 0 is the Install Referrer OK code. Any other code goes straight to
            // closing the connection.
            if (i == 0) {
                String string = this.activity.serviceBinder.getReferrerDetails().bundle.getString("install_referrer");
                // A null referrer returns early, so the unbind below is skipped.
                if (string == null) {
                    return;
                }
                Analytics.setInstallReferrer(string);
            }
            // Close the referrer service connection
            ReferrerConnection referrerConnection = this.activity.serviceBinder;
            // The state is set before unbinding. Nulling serviceConnection makes a repeated call
            // skip unbindService.
            referrerConnection.state = 3;
            if (referrerConnection.serviceConnection != null) {
                AppLogger.log("Unbinding from service.");
                referrerConnection.context.unbindService(referrerConnection.serviceConnection);
                referrerConnection.serviceConnection = null;
            }
            referrerConnection.service = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
