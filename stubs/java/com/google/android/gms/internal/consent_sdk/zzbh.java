// Stand-in for a consent SDK (UMP) internal type that ConsentComponent wires (library piece).
package com.google.android.gms.internal.consent_sdk;

public class zzbh implements zzcl {
    public zzbh(zzcl store, zzap config, zzcl session) {
    }

    @Override
    public Object zzb() {
        return null;
    }
}
