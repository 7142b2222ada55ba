// Stand-in for a consent SDK (UMP) internal type that ConsentComponent wires (library piece).
package com.google.android.gms.internal.consent_sdk;

public class zzaz implements zzcl {
    public zzaz(zzch context, zzcl a, zzcl b, zzcl c, zzcl d, zzcl e) {
    }

    @Override
    public Object zzb() {
        return null;
    }
}
