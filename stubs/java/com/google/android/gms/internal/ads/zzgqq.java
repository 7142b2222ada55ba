// Stand-in for protobuf's Internal.EnumVerifier as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public interface zzgqq {
    boolean zza(int number);
}
