/*
 * Logs revenue for a shown ad whenever the ads SDK reports an AdValue. It passes outcome 1, code
 * 200 and the value itself. The manager's timestamps are read when the event fires, so the
 * duration is whatever shownAt and requestedAt hold at that moment.
 */
package app.ads;

import app.analytics.Analytics;
import com.branevo.extrefastvpn.model.BillingModel;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AdPaidEventListener implements OnPaidEventListener {

    public final AdManagerBase adManager;
    public final BillingModel model;
    public final int adType;

    public AdPaidEventListener(AdManagerBase adManager, BillingModel model, int adType) {
        this.adManager = adManager;
        this.model = model;
        this.adType = adType;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        try {
            // Logging errors are caught here so they do not propagate into the SDK's callback.
            Analytics.logAdEvent(model, adType, 1, 200, adManager.shownAt - adManager.requestedAt, adValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
