// Stand-in for Remote Config's ConfigMetadataClient (library piece, not rebuilt)
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

public class wn_2 {
    public static final Date rv = new Date(-1L);
    public SharedPreferences qm;
    public qm_2 backoff = new qm_2();

    // The backoff metadata.
    public qm_2 qm() {
        return backoff;
    }

    public static class qm_2 {
        public Date wn = new Date(0L);
    }
}
