/*
 * Attaches a paid-event listener to an interstitial. It is posted to the manager's handler on
 * impression, so revenue is reported with the manager's timestamps as they stand then.
 */
package app.ads;

import com.branevo.extrefastvpn.model.BillingModel;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class PaidEventRunnable implements Runnable {

    public final AdManagerBase adManager;
    public final InterstitialAd ad;
    public final BillingModel model;
    public final int adType;

    public PaidEventRunnable(AdManagerBase adManager, InterstitialAd ad, BillingModel model, int adType) {
        this.adManager = adManager;
        this.ad = ad;
        this.model = model;
        this.adType = adType;
    }

    @Override
    public final void run() {
        try {
            // A null ad or an SDK error is printed and ignored, leaving no paid listener for this
            // ad.
            ad.setOnPaidEventListener(new AdPaidEventListener(adManager, model, adType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
