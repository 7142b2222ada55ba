/*
 * Dialog dismiss listener that routes by mode. Mode 0 calls connect(2) on MainActivity's home
 * fragment, and any other mode closes the VPN disconnect activity. The activity field must match
 * the mode's type or the cast throws.
 */
package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.extreservice.ExtreDisconVPN;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final Activity activity;
    public final int mode;

    public DismissListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                MainActivity main = (MainActivity) activity;
                main.homeFragment.connect(2);
                break;
            }
            default: {
                ExtreDisconVPN vpnActivity = (ExtreDisconVPN) activity;
                try {
                    // Errors from finish() are printed and ignored, so dismissal never passes an
                    // exception on.
                    vpnActivity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
