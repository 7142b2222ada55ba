// Stand-in for a consent SDK (UMP) internal type that ConsentComponent wires (library piece).
package com.google.android.gms.internal.consent_sdk;

public class zzaj {
    public zzch eb;
    public zzal il;
    public zzcl uz, rv, tc;
}
