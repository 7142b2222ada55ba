package app.ui;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.model.CountryDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
                ((DrawerLayout) MainActivity.instance.binding.drawer).openDrawer(GravityCompat.START);
                break;
            case 1:
                // As the TCP tab, with agreement type 2.
                if (fragment.agreementType == 2) {
                    return;
                }
                if (App.activeCount == 2) {
                    fragment.confirmStopConnection();
                } else if (App.activeCount == 1) {
                    fragment.confirmDisconnect();
                } else {
                    fragment.agreementType = 2;
                    fragment.uiHandler.post(new androidx.emoji2.text.df_2(fragment, 4));
                    if (fragment.countryList.size() > 0) {
                        List<CountryDataModel> countries = new ArrayList<>(fragment.countryList);
                        Collections.sort(countries, new SpeedComparator());
                        for (CountryDataModel country : countries) {
                            if (country.getAgreementType() == 2) {
                                MainActivity.countryModel = country;
                                fragment.refreshUi();
                                return;
                            }
                        }
                        fragment.showMessage(fragment.context.getString(R.string.no_server));
                    } else {
                        fragment.loadCountries();
                    }
                }
                break;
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
