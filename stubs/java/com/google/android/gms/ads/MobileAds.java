// Stand-in for Google Mobile Ads' MobileAds; it also answers the other stand-ins' loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    // A test sets this to make every load fail with code 3 (no fill).
    public static boolean failLoads;

    /**
     * Context is ignored, and completion follows one main-looper post with an empty status.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    public static <AdT> void answer(AdLoadCallback<AdT> callback, AdT ad) {
        post(() -> {
            if (failLoads) {
                callback.onAdFailedToLoad(noFill());
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public static void paid(OnPaidEventListener listener) {
        if (listener != null) {
            // The value is the same every time, not the real impression's revenue.
            listener.onPaidEvent(new AdValue(1, "USD", 1000L));
        }
    }
}
