// Stand-in for Remote Config's ConfigFetchHandler (library piece, not rebuilt)
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.Executor;

public class qm_2 {
    public Clock rv;
    public wn_2 il;
    public l7.eb_2 qm;
    public Executor eb;

    // Its FetchResponse.
    public static class qm_3 {
        public final int status;
        /**
         * Configs are kept as a bare Object here, unlike Remote Config, which holds a typed
         * ConfigContainer.
         */
        public final Object configs;
        public final String templateVersion;

        public qm_3(int status, Object configs, String templateVersion) {
            this.status = status;
            this.configs = configs;
            this.templateVersion = templateVersion;
        }
    }
}
