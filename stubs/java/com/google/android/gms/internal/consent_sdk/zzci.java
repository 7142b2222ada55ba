// Stand-in for a consent SDK (UMP) internal type that ConsentComponent wires (library piece).
package com.google.android.gms.internal.consent_sdk;

public final class zzci {
    public static zzcl zza(Object value) {
        return () -> value;
    }
}
