/*
 * Logs revenue for a shown ad when the ads SDK reports an AdValue, using outcome 1, code 200 and
 * the manager's shownAt minus requestedAt. These timestamps are read at event time, not at
 * construction.
 */
package app.ads;

import app.analytics.Analytics;
import com.branevo.extrefastvpn.model.BillingModel;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class BillingPaidListener implements OnPaidEventListener {

    public final AdManagerBase adManager;
    public final BillingModel model;
    public final int adType;

    public BillingPaidListener(AdManagerBase adManager, BillingModel model, int adType) {
        this.adManager = adManager;
        this.model = model;
        this.adType = adType;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        try {
            // Any exception from logging is printed and dropped so it does not reach the SDK
            // callback.
            Analytics.logAdEvent(model, adType, 1, 200, adManager.shownAt - adManager.requestedAt, adValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
