/*
 * Looks up the device's advertising ID through Google Play services and either logs it or stores
 * it, depending on mode. Mode 0 writes the ID to the error log. Every other mode saves it under
 * the preference key device_id with the hyphens removed. Lookup failures are printed and
 * swallowed.
 */
package app.callbacks;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.prefs.PrefsHelper;

public final class AdIdFetcher implements Runnable {

    public final Context context;
    public final int mode;

    public AdIdFetcher(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                try {
                    // getAdvertisingIdInfo blocks and throws on the main thread, so run() has to
                    // execute on a background thread; such a throw lands in the catch below.
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (adInfo.getId() != null && adInfo.getId().length() > 0) {
                        Log.e("-----", adInfo.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (adInfo.getId() != null && adInfo.getId().length() > 0) {
                        // Example: an ID shaped like aaaa-bbbb is saved as aaaabbbb. A null or
                        // empty ID leaves any earlier device_id unchanged.
                        PrefsHelper.putString("device_id", adInfo.getId().replaceAll("-", ""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
