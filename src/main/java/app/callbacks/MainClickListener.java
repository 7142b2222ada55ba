/*
 * Click handler for the main screen whose kind picks the action. Kind 0 opens the notification
 * settings screen with a slide-in-from-right transition, and any other kind calls the activity's
 * handleClick.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SetNotificationActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The intent is built with the static MainActivity.instance as its context, while
                // the held activity launches it.
                Intent intent = new Intent(MainActivity.instance, SetNotificationActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                return;
            default:
                activity.handleClick();
        }
    }
}
