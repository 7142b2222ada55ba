/*
 * Dispatches clicks by kind: opening the contact screen from MainActivity, closing the privacy
 * screen, choosing protocol type 1 on the connect screen, or refreshing an ad fragment at most
 * once a minute. Each case casts target to the type its kind expects. selectProtocol is public and
 * static, and case 2 calls it with type 1. It does not switch while App.activeCount is 1 or 2; it
 * asks for confirmation instead. Otherwise it picks the first matching server from a sorted copy
 * of the country list, or loads countries when the list is empty.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.ContactUsActivity;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.UserPrivacyActivity;
import com.branevo.extrefastvpn.model.CountryDataModel;

import app.dialog.CountdownDialog;
import app.ui.AdFragment;
import app.ui.ConnectFragment;
import app.ui.ConnectTimeoutTimer;
import app.ui.SpeedComparator;
import app.util.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
            switch (kind) {
                case 0: {
                    MainActivity activity = (MainActivity) target;
                    activity.startActivity(new Intent(MainActivity.instance, ContactUsActivity.class));
                    // Opening slides in from the right, and closing in case 1 uses the mirror
                    // pair, so both directions look consistent.
                    activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                    break;
                }
                case 1: {
                    UserPrivacyActivity activity = (UserPrivacyActivity) target;
                    activity.finish();
                    activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                    break;
                }
                case 2: {
                    selectProtocol((ConnectFragment) target, 1);
                    break;
                }
                default: {
                    AdFragment fragment = (AdFragment) target;
                    // Refreshing is limited to once a minute; otherwise show the remaining seconds
                    if (System.currentTimeMillis() - fragment.lastCountdownStart <= 60000) {
                        try {
                            if (fragment.countdownDialog == null) {
                                fragment.countdownDialog = new CountdownDialog(fragment.context);
                            }
                            // Worked case: 45,500 ms since the last refresh gives 60 - 45 = 15
                            // seconds shown.
                            int seconds = (int) (60 - (System.currentTimeMillis() - fragment.lastCountdownStart) / 1000);
                            fragment.countdownDialog.startCountdown(seconds);
                            if (fragment.countdownDialog.dialog != null) {
                                fragment.countdownDialog.dialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Resetting the time first sends any click in the next minute to the
                        // countdown branch.
                        fragment.lastCountdownStart = System.currentTimeMillis();
                        // ActionRunnable kind 5 shows the loading dialog and schedules
                        // ServerInfoUpdater after App.appState.retryInterval.
                        fragment.mainHandler.post(new ActionRunnable(fragment, 5));
                        fragment.binding.refreshImage.setBackground(AppLogger.getDrawable(fragment.context, R.drawable.ic_refresh_grey));
                        fragment.refreshLocation();
                        fragment.loadAd2();
                        // ActionRunnable case 6 reads this timer's owner to put the normal refresh
                        // icon back.
                        fragment.countdownTask = new ConnectTimeoutTimer(fragment);
                        fragment.countdownTask.start();
                    }
                    break;
                }
            }

    }

    /**
     * A protocol tab (type 1 TCP, 2 UDP): asks first while connecting or connected, otherwise takes
     * the fastest server of that type.
     */
    public static void selectProtocol(ConnectFragment fragment, int type) {
        // While agreementType is already type, a click does nothing, so repeated taps do not
        // start another search.
        if (fragment.agreementType == type) {
            return;
        }
        // In both confirmation branches agreementType stays unchanged, so the tab does not switch
        // here.
        if (App.activeCount == 2) {
            fragment.confirmStopConnection();
        } else if (App.activeCount == 1) {
            fragment.confirmDisconnect();
        } else {
            fragment.agreementType = type;
            // ProtocolTabsRunnable kind 4 is posted after agreementType is updated, so it sees the
            // new type.
            fragment.uiHandler.post(new ProtocolTabsRunnable(fragment, 4));
            if (fragment.countryList.size() > 0) {
                // A copy is sorted, so fragment.countryList keeps its own order. The
                // first country with that agreement type after sorting wins.
                List<CountryDataModel> countries = new ArrayList<>(fragment.countryList);
                Collections.sort(countries, new SpeedComparator());
                for (CountryDataModel country : countries) {
                    // Worked case: a sorted list [A type 2, B type 1, C type 1] with type 1 picks
                    // B.
                    if (country.getAgreementType() == type) {
                        // This shared selection is what ActionRunnable case 4 reads to draw the
                        // flag and server name.
                        MainActivity.countryModel = country;
                        fragment.refreshUi();
                        return;
                    }
                }
                // agreementType has already switched to the new type even though no server of that
                // type was found.
                fragment.showMessage(fragment.context.getString(R.string.no_server));
            } else {
                // An empty list only triggers loadCountries; no server is selected on this click.
                fragment.loadCountries();
            }
        }
    }
}
