/*
 * Reads the install referrer once the splash activity's referrer client has connected, passes a
 * non-null referrer string to Analytics, and then closes that client's connection. Disconnect
 * notifications are ignored, so no reconnect is attempted.
 */
package app.callbacks;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.branevo.extrefastvpn.activities.SplashActivity;

import app.analytics.Analytics;

public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final SplashActivity activity;

    public InstallReferrerListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        try {
            // Any code other than OK goes straight to closing the connection.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                // The first call fetches the details object from the client and the second takes
                // the referrer string from it. If either throws, endConnection is skipped and the
                // error is only printed.
                String referrer = this.activity.referrerClient.getInstallReferrer().getInstallReferrer();
                if (referrer != null) {
                    Analytics.setInstallReferrer(referrer);
                }
            }
            // Close the referrer service connection
            this.activity.referrerClient.endConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
