// Stand-in for an ads SDK internal proto enum (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public enum zzaxc {
    UNSPECIFIED;

    public static zzaxc zzb(int number) {
        return number == 0 ? UNSPECIFIED : null;
    }
}
