/*
 * Handles the version prompt click. With an update available it starts the update; otherwise it
 * saves the current app version under ignore_version. Errors from either path are only printed.
 */
package app.callbacks;

import android.view.View;

import com.branevo.extrefastvpn.activities.MainActivity;

import app.net.DeviceInfo;
import app.prefs.PrefsHelper;

public final class VersionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean updateAvailable;

    public VersionClickListener(MainActivity activity, boolean updateAvailable) {
        this.activity = activity;
        this.updateAvailable = updateAvailable;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (this.updateAvailable) {
                this.activity.startUpdate();
            } else {
                // The stored value is the running app's version string as DeviceInfo reports it.
                PrefsHelper.putString("ignore_version", DeviceInfo.getAppVersion(this.activity.activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
