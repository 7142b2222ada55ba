// Stand-in for a consent SDK (UMP) internal type that ConsentComponent wires (library piece).
package com.google.android.gms.internal.consent_sdk;

public class zzbn implements zzcl {
    public zzbn(zzch context, zzcl store, zzap config, zzar settings, zzcl configSource, zzal vendors, zzcl registry, zzcl cache) {
    }

    @Override
    public Object zzb() {
        return null;
    }
}
