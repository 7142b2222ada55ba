/*
 * Routes a click on a MainActivity view to openDialog when kind is 0, and to closeDialog for every
 * other kind.
 */
package app.callbacks;

import android.view.View;

import com.branevo.extrefastvpn.activities.MainActivity;

public final class MainClickListener2 implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickListener2(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
            // Any value other than 0, negative included, closes the dialog.
            switch (kind) {
                case 0: {
                    activity.openDialog();
                    break;
                }
                default: {
                    activity.closeDialog();
                    break;
                }
            }

    }
}
