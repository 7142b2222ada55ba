/*
 * Holds the shared state of one ad slot and logs its lifecycle events through Analytics. The state
 * is the load state, billing model, loaded interstitial, context, handler and two timestamps.
 * Managers and SDK callbacks read and write these public fields directly, with no locking.
 * requestedAt is stamped when a load starts and shownAt on impression. Each tracking helper
 * reports the time elapsed since one of them.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;

import app.analytics.Analytics;
import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.model.BillingModel;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManagerBase {
    // 0 = idle, 1 = loading, 2 = loaded
    public int state = 0;
    /**
     * Set by the subclass load methods from createModel and read by every tracking call made for
     * this slot.
     */
    public BillingModel model;
    public InterstitialAd ad;
    public Context context;
    public boolean isShowing = false;
    /**
     * Epoch milliseconds from System.currentTimeMillis; the durations logged are differences of
     * these, so they stay 0-based until the first load or impression.
     */
    public long requestedAt, shownAt;
    /**
     * Impression tracking posts to this handler, so it must be assigned in the subclass
     * constructor before trackImpression runs.
     */
    public Handler handler;

    /**
     * Prefers a model cached in App.appState.billingMap for adType. Otherwise it builds one whose
     * first param is the string resource for types 0 to 4. Any other type, such as 5 or 6, yields
     * null unless the map holds it, so callers must check for null.
     */
    public static BillingModel createModel(Context context, int adType) {
        if (App.appState.billingMap.size() > 0) {
            BillingModel model = App.appState.billingMap.get(adType);
            if (model != null) {
                return model;
            }
        }
        BillingModel model = new BillingModel();
        switch (adType) {
            case 0:
                model.setParam1(context.getString(R.string.open_id));
                break;
            case 1:
                model.setParam1(context.getString(R.string.inter_id));
                break;
            case 2:
                model.setParam1(context.getString(R.string.m_native_id));
                break;
            case 3:
                model.setParam1(context.getString(R.string.p_native_id));
                break;
            case 4:
                model.setParam1(context.getString(R.string.dis_inter_id));
                break;
            // Unknown types return before any params are set, so no half-filled model escapes.
            default:
                return null;
        }
        model.setParam2(adType);
        model.setParam3("admob");
        // Types 0 and 1 get 2 and higher types get 3; for example type 1 gives 2 and type 4 gives
        // 3.
        model.setParam4(adType < 2 ? 2 : 3);
        return model;
    }

    /**
     * Stamps shownAt first, so a later paid event measures shownAt minus requestedAt.
     */
    public final void trackImpression(int adType, BillingModel model, InterstitialAd ad) {
        shownAt = System.currentTimeMillis();
        try {
            // The paid listener is attached on the handler's thread rather than inline; any
            // exception from posting is printed and dropped.
            handler.post(new PaidEventRunnable(this, ad, model, adType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clicks log outcome 0 with code 200 and the time since the impression.
     */
    public final void trackClick(BillingModel model, int adType) {
        Analytics.logAdEvent(model, adType, 0, 200, System.currentTimeMillis() - shownAt, null);
    }

    /**
     * Load and show failures share the same record shape: outcome 1, the SDK error code, and the
     * time since the request.
     */
    public final void trackLoadFailure(BillingModel model, int adType, int errorCode) {
        Analytics.logAdEvent(model, adType, 1, errorCode, System.currentTimeMillis() - requestedAt, null);
    }

    public final void trackShowFailure(BillingModel model, int adType, int errorCode) {
        Analytics.logAdEvent(model, adType, 1, errorCode, System.currentTimeMillis() - requestedAt, null);
    }

    public final void trackLoaded(BillingModel model, int adType) {
        Analytics.logAdEvent(model, adType, 0, 200, System.currentTimeMillis() - requestedAt, null);
    }
}
