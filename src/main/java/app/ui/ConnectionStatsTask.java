/*
 * Timer task that runs repeatedly on the fragment's connectTimer, counting its runs in the
 * fragment's retryCount. On the 120th run it stops the timer and moves the fragment toward the
 * connected state. It shares all of its state with ConnectFragment through that fragment's public
 * fields.
 */
package app.ui;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.activities.MainActivity;

import java.util.TimerTask;

// Connecting progress: 120 steps over timeoutMs. At the end the connected look waits for the VPN
// (pendingStart), or is shown now when it is already up.
public final class ConnectionStatsTask extends TimerTask {
    public final ConnectFragment owner;

    public ConnectionStatsTask(ConnectFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ConnectFragment fragment = owner;
        try {
            fragment.retryCount++;
            // Counting from 0, runs 1 to 119 only add to the count and run 120 goes on.
            if (fragment.retryCount < 120) {
                return;
            }
            // Cancelling the timer first keeps later runs from repeating the flag changes and the
            // ad.
            fragment.connectTimer.cancel();
            fragment.pendingStart = true;
            // When App.isReady is false, only pendingStart is set, and other code has to act on
            // it.
            if (App.isReady) {
                fragment.uiHandler.post(new LoaderAnimationTask(fragment, 0));
                fragment.pendingConnect = true;
                fragment.skipNextResume = true;
                MainActivity.instance.showRewardAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
