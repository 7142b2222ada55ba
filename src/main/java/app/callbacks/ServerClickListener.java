package app.callbacks;

import android.view.View;

import com.branevo.extrefastvpn.activities.SelectServerActivity;

public final class ServerClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectServerActivity activity;

    public ServerClickListener(SelectServerActivity selectServerActivity, int i) {
        this.kind = i;
        this.activity = selectServerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 returns the selected server. Any other kind restores the pending countries.
        switch (this.kind) {
            default:
                SelectServerActivity selectServerActivity = this.activity;
                int i = SelectServerActivity.defaultFlag;
                selectServerActivity.getClass();
                try {
                    // Appends pendingCountries without clearing either list. The UI refresh and
                    // the posted action both run after the list already holds the new entries.
                    selectServerActivity.countries.addAll(selectServerActivity.pendingCountries);
                    selectServerActivity.runOnUiThread(new androidx.emoji2.text.sg_2(selectServerActivity, 3));
                    selectServerActivity.handler.post(new ActionRunnable(selectServerActivity, 2));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 0:
                SelectServerActivity selectServerActivity2 = this.activity;
                int i2 = SelectServerActivity.defaultFlag;
                selectServerActivity2.returnSelectedServer();
                return;
        }
    }
}
