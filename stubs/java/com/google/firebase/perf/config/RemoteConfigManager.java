// Stand-in for Firebase Perf's RemoteConfigManager (library piece, not rebuilt)
package com.google.firebase.perf.config;

import android.util.Log;

public class RemoteConfigManager {
    // Its fetch-failure callback.
    public static void wn(RemoteConfigManager manager, Exception e) {
        Log.w("FirebasePerformance", "Call to Remote Config failed", e);
    }

    // Its fetch-success callback.
    public static void qm(RemoteConfigManager manager, Boolean activated) {
    }

    public Long getRemoteConfigValueOrDefault(String key, long defaultValue) {
        // This always gives the default, while Firebase returns the fetched remote value when
        // there is one.
        return defaultValue;
    }
}
