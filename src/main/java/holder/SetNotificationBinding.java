/*
 * Keeps two views of an inflated layout in final fields for the screen that uses them.
 */
package holder;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

/**
 * View binding of activity_set_notification: the return row and the notification switch.
 */
public final class SetNotificationBinding {
    public final LinearLayout rowLayout;
    public final SwitchCompat notificationSwitch;

    /**
     * The root argument is accepted but not stored, so this binding exposes no root view.
     */
    public SetNotificationBinding(LinearLayout root, LinearLayout rowLayout, SwitchCompat notificationSwitch) {
        this.rowLayout = rowLayout;
        this.notificationSwitch = notificationSwitch;
    }
}
