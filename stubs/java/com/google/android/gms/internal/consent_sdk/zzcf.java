// Stand-in for a consent SDK (UMP) internal type that ConsentComponent wires (library piece).
package com.google.android.gms.internal.consent_sdk;

public class zzcf implements zzcl {
    public zzcl delegate;

    public static void zza(zzcl registry, zzcl delegate) {
        ((zzcf) registry).delegate = delegate;
    }

    @Override
    public Object zzb() {
        return delegate.zzb();
    }
}
