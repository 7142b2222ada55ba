/*
 * Handles two ConnectFragment clicks by mode. Mode 0 switches back to agreement type 0 and picks a
 * server for it; any other mode stops the VPN and then dismisses the fragment's dialogs.
 */
package app.ui;

import android.view.View;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.model.CountryDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callbacks.ProtocolTabsRunnable;
import app.callbacks.SortComparator2;

// Helper to run the UI-related operations or utility task in ConnectFragment

public final class ServerSelectClickListener implements View.OnClickListener
{
    public final int mode;

    public final ConnectFragment owner;

    public ServerSelectClickListener(ConnectFragment owner, int mode)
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
                // server select
                ConnectFragment fragment = owner;
                // Nothing happens when the agreement type is already 0. While activeCount is 2 or
                // 1 the user is asked to confirm instead, and the type is left unchanged.
                if(fragment.agreementType != 0) {
                    int state = App.activeCount;
                    if(state == 2){
                        fragment.confirmStopConnection ();
                    }else if(state == 1)
                    {
                        fragment.confirmDisconnect ();
                    }else {
                        fragment.agreementType = 0;
                        fragment.uiHandler.post(new ProtocolTabsRunnable(fragment, 4));
                        if (fragment.countryList.size() > 0) {
                            // Sorting a copy keeps countryList in its own order. The first entry
                            // after SortComparator2(1) becomes the selected server and the UI is
                            // refreshed; an empty list calls loadCountries instead.
                            List<CountryDataModel> servers = new ArrayList<>(fragment.countryList);
                            Collections.sort(servers, new SortComparator2(1));
                            CountryDataModel item = servers.get(0);
                            MainActivity.countryModel = item;
                            fragment.refreshUi();
                        } else {
                            fragment.loadCountries();
                        }
                    }
                }
                break;
            default:
                ConnectFragment connectFragment = owner;
                connectFragment.stopVpn ();
                connectFragment.dismissDialogs ();
                break;
        }
    }
}
