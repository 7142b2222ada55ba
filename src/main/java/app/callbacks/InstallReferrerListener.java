package app.callbacks;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.branevo.extrefastvpn.activities.SplashActivity;

import app.analytics.Analytics;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final SplashActivity activity;

    public InstallReferrerListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        try {
            // Response code 0 is the Install Referrer OK code. Any other code goes straight to
            // closing the connection.
            if (i == 0) {
                String string = this.activity.serviceBinder.getInstallReferrer().getInstallReferrer();
                if (string != null) {
                    Analytics.setInstallReferrer(string);
                }
            }
            // Close the referrer service connection
            this.activity.serviceBinder.endConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
