/*
 * Handles two clicks on the connect screen, chosen by mode: mode 0 sets the controller's settings
 * flag and calls MainActivity.onAdFinished(false), and other modes act as the connect button.
 */
package app.ui;

import android.view.View;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.activities.MainActivity;

// Helper to run the UI-related operations or utility task in ConnectFragment

public final class ConnectClickListener implements View.OnClickListener
{
    public final int mode;

    public final ConnectFragment owner;

    public ConnectClickListener(ConnectFragment owner, int mode)
    {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            case 0:
                App.vpnController.settings = true;
                MainActivity.instance.onAdFinished(false);
                break;
            default:
                // connect button clicked
                ConnectFragment fragment = owner;
                int state = App.activeCount;
                // App.activeCount picks the action: 1 calls confirmDisconnect, 2 calls
                // confirmStopConnection, and any other value calls connect(0).
                if(state == 1)
                {
                    fragment.confirmDisconnect ();
                }else if(state == 2)
                {
                    fragment.confirmStopConnection ();
                }else {
                    fragment.connect (0);
                }
                break;
        }
    }
}
