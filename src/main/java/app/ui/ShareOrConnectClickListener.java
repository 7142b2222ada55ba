/*
 * Handles two ConnectFragment clicks by mode. Mode 0 opens the system share chooser with an invite
 * text; any other mode opens server selection, or asks for confirmation when a connection is
 * active.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SelectServerActivity;

// Helper to run the UI-related operations or utility task in ConnectFragment

public final class ShareOrConnectClickListener implements View.OnClickListener
{
    public final ConnectFragment owner;

    public final int mode;

    public ShareOrConnectClickListener(ConnectFragment owner, int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            case 0:
                // send invite to friends
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT,"This is the best VPN app made! " +  "Share with friends.");
                    sendIntent.setType("text/plain");
                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Starting the chooser needs the fragment attached; any failure is only
                    // logged.
                    owner.startActivity(Intent.createChooser(sendIntent, "Share with friends"));
                }catch (Exception e)
                {
                    e.printStackTrace ();
                }
                break;
            default:
                // open country list
                App.vpnController.settings = true;
                try {
                    if(App.activeCount == 2)
                    {
                        owner.confirmStopConnection();
                    }else if(App.activeCount == 1)
                    {
                        owner.confirmDisconnect();
                    }else {
                        MainActivity  activity = MainActivity.instance;
                        int agreementType = owner.agreementType;
                        Intent selectIntent = new Intent(MainActivity.instance, SelectServerActivity.class);
                        // The fragment's agreement type is sent as the "mode" extra, and the
                        // activity is started through MainActivity's result launcher, so its
                        // result is returned there.
                        selectIntent.putExtra("mode", agreementType);
                        activity.resultLauncher.launch(selectIntent);
                    }
                }catch(Exception e)
                {
                    e.printStackTrace ();
                }

                break;
        }
    }
}
