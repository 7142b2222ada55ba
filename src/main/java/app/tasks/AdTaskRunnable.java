/*
 * Shows an already loaded full-screen ad over the Activity passed as payload; kind decides which
 * manager type target is.
 */
package app.tasks;

import android.app.Activity;

import com.branevo.extrefastvpn.billing.OpenBillingManager;

import app.ads.AdManagerBase;

// Shows a loaded full-screen ad; kind 2 an interstitial, 3 an app-open ad. The ad must be loaded.
public final class AdTaskRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public AdTaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only kind 2 is checked; every other kind treats target as an OpenBillingManager and
        // shows its app-open ad.
        switch (kind) {
            case 2:
                ((AdManagerBase) target).ad.show((Activity) payload);
                return;
            default:
                ((OpenBillingManager) target).appOpenAd.show((Activity) payload);
                return;
        }
    }
}
