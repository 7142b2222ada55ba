/*
 * Click handler for the server picker. Kind 0 returns the selected server, and any other kind
 * moves the pending countries into the shown list and then starts two follow-up jobs.
 */
package app.callbacks;

import android.view.View;

import com.branevo.extrefastvpn.activities.SelectServerActivity;

public final class ServerClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectServerActivity activity;

    public ServerClickListener(SelectServerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                try {
                    activity.countries.addAll(activity.pendingCountries);
                    // onClick runs on the UI thread, so runOnUiThread runs the page update at
                    // once. The handler job is posted and runs later.
                    activity.runOnUiThread(new PageRunnable(activity, 3));
                    activity.handler.post(new ActionRunnable(activity, 2));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 0:
                activity.returnSelectedServer();
                return;
        }
    }
}
