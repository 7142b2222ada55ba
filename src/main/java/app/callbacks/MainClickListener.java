package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.branevo.extrefastvpn.activities.BaseActivity;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SetNotificationActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens the notification settings screen. Other kinds delegate to handleClick.
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                MainActivity mainActivity2 = MainActivity.instance;
                mainActivity.getClass();
                // The intent's context is the static MainActivity.instance, not this listener's
                // activity.
                Intent intent = new Intent(MainActivity.instance, SetNotificationActivity.class);
                mainActivity.startActivity(intent);
                // The two values are animation resource IDs for the enter and exit transitions.
                mainActivity.overridePendingTransition(2130771981, 2130771982);
                return;
            default:
                BaseActivity mainActivity3 = this.activity;
                MainActivity mainActivity4 = MainActivity.instance;
                mainActivity3.handleClick();
        }
    }
}
