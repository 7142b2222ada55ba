/*
 * When run, attaches a BillingPaidListener to an app-open ad, so paid events for that ad are
 * reported through the given manager and billing model with the fixed event type 4. Exceptions,
 * such as one from a null ad, are printed and ignored.
 */
package app.ads;

import com.branevo.extrefastvpn.model.BillingModel;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class PaidEventRunnable2 implements Runnable {
    public final AdManagerBase manager;
    public final BillingModel model;
    public final AppOpenAd ad;
    public final int eventType;

    public PaidEventRunnable2(AdManagerBase manager, AppOpenAd ad, BillingModel model) {
        this.manager = manager;
        this.ad = ad;
        this.model = model;
        eventType = 4;
    }

    @Override
    public void run() {
        try {
            ad.setOnPaidEventListener(new BillingPaidListener(manager, model, eventType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
