/*
 * Small holder: the activity is fixed at construction, while dialog starts null and can be
 * reassigned by whatever opens the text dialog.
 */
package app.dialog;

import android.app.Dialog;

import com.branevo.extrefastvpn.activities.SplashActivity;

/** Holds the terms / privacy text dialog opened from the terms dialog's links (see UiUpdateTask). */
public final class EventHolder {
    public final SplashActivity activity;
    public Dialog dialog;

    public EventHolder(SplashActivity activity) {
        this.activity = activity;
    }
}
