/*
 * Click handler shared by several home-screen controls, with each instance choosing its action by
 * mode. It reads and changes the ConnectFragment and MainActivity.instance directly.
 */
package app.ui;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.branevo.extrefastvpn.activities.MainActivity;

import app.callbacks.ViewClickListener;

// Home screen clicks; mode 0 opens the menu, 1 picks the UDP protocol, 2 ends the connection.
public final class OptionClickListener implements View.OnClickListener {
    public final ConnectFragment owner;
    public final int mode;

    public OptionClickListener(ConnectFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConnectFragment fragment = owner;
        switch (mode) {
            case 0:
                // This needs MainActivity.instance and its binding to be set; a null one throws
                // here, since onClick catches nothing.
                MainActivity.instance.binding.drawer.openDrawer(GravityCompat.START);
                break;
            case 1:
                ViewClickListener.selectProtocol(fragment, 2);
                break;
            // Every mode other than 0 and 1 comes here.
            default:
                // As the app-selection change: the disconnect interstitial, then the detail page.
                if (fragment.pendingConnect) {
                    MainActivity.instance.showInterstitialAd();
                }
                // The session report is sent before the stop clears the counters.
                fragment.reportConnectionStats();
                fragment.stopVpn();
                fragment.dismissDialogs();
                break;
        }
    }
}
