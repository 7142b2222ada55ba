/*
 * Click handler on ExtreDisconVPN that asks the bound service, when there is one, to stop the VPN,
 * and then always closes the activity.
 */
package app.vpn;

import android.view.View;

import com.branevo.extrefastvpn.extreservice.ExtreDisconVPN;

// "Disconnect" on the disconnect prompt: stop the VPN through the bound service, then close.
public final class DisconnectListener implements View.OnClickListener {
    public final ExtreDisconVPN activity;

    public DisconnectListener(ExtreDisconVPN activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.vpnService != null) {
                activity.vpnService.stopVpn();
            }
        } catch (Exception e) {
            // A failing stop is only printed; the activity still finishes below.
            e.printStackTrace();
        }
        activity.finish();
    }
}
