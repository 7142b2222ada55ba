// Stand-in for Play services' AdvertisingIdClient: one random id per process.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
    private static final Info INFO = new Info(UUID.randomUUID().toString());

    public AdvertisingIdClient(Context context) {}

    public void start() throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {}

    /**
     * Declares no exceptions, unlike the real method, which can throw when Play services is
     * missing.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return INFO;
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
