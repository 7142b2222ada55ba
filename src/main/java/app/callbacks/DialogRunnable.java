/*
 * One Runnable type carries three unrelated deferred jobs. The constructor stores three untyped
 * references plus a kind code, and run casts owner, payload and extra according to that kind. The
 * argument types must match the kind, or the casts throw ClassCastException before any work
 * starts. Kind 1 sorts a server list and reports missing parameters, kind 0 shows a message dialog
 * on the contact screen, and any other kind forwards to GaugeManager.eb.
 */
package app.callbacks;

import android.view.View;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.activities.ContactUsActivity;
import com.branevo.extrefastvpn.model.CountryParent;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.ArrayList;
import java.util.HashSet;

import app.dialog.MessageDialog;
import metrics.GaugeCallback;
import app.net.ServerListManager;

public final class DialogRunnable implements Runnable {
    public final Object owner;
    public final Object payload;
    public final Object extra;
    public final int kind;

    public DialogRunnable(Object owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ArrayList arrayList = (ArrayList) this.owner;
                CountryParent countryParent = (CountryParent) this.payload;
                HashSet hashSet = (HashSet) this.extra;
                // The list passed as owner is sorted by the country's getPx value before the set
                // of missing parameters is sent.
                App.appState.sortServers(arrayList, countryParent.getPx());
                ServerListManager.sendMissingParams(hashSet);
                return;
            case 0:
                ContactUsActivity contactUsActivity = (ContactUsActivity) this.owner;
                String message = (String) this.payload;
                View.OnClickListener onClickListener = (View.OnClickListener) this.extra;
                try {
                    // Any dialog already shown is dismissed, so messageDialog only ever tracks the
                    // newest one.
                    if (contactUsActivity.messageDialog != null) {
                        contactUsActivity.messageDialog.dismiss();
                        contactUsActivity.messageDialog = null;
                    }
                    MessageDialog messageDialog = new MessageDialog(contactUsActivity.activity);
                    messageDialog.setTitleText(message);
                    messageDialog.setCancelable(true);
                    // Only the positive button is shown. It is labelled Ok and runs the listener
                    // passed as extra.
                    messageDialog.setNegativeButtonHidden(true);
                    messageDialog.setPositiveButton("Ok", true, onClickListener);
                    contactUsActivity.messageDialog = messageDialog;
                    messageDialog.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                GaugeManager.eb((GaugeManager) this.owner, (String) this.payload, (GaugeCallback) this.extra);
        }
    }
}
