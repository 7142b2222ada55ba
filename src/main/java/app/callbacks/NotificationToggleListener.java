/*
 * Switch listener that saves the user's notification choice under user_show_notification. If the
 * activity holds a service reference, the choice also takes effect at once. Turning it on puts the
 * service back in the foreground with its stored notification. Turning it off leaves the
 * foreground state and removes the notification.
 */
package app.callbacks;

import android.app.Notification;
import android.widget.CompoundButton;

import com.branevo.extrefastvpn.activities.SetNotificationActivity;
import com.branevo.extrefastvpn.extreservice.ExtreService;

import app.prefs.PrefsHelper;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SetNotificationActivity activity;

    public NotificationToggleListener(SetNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            PrefsHelper.putBoolean("user_show_notification", isChecked);
            ExtreService service = activity.service;
            if (service != null) {
                service.showNotification = isChecked;
                try {
                    if (isChecked) {
                        Notification notice = service.notification;
                        if (notice != null) {
                            // Skipped when no notification has been built yet; the preference and
                            // showNotification are still updated.
                            service.startForeground(-2144070703, notice);
                        }
                    } else {
                        service.stopForeground(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
