// Stand-in for the AES-EAX key serializing function of the ads SDK's shaded Tink (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzfyi {
    public static final zzfyi zza = new zzfyi();
}
