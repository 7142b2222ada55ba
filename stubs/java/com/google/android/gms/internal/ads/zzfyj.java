// Stand-in for the AES-EAX key parsing function of the ads SDK's shaded Tink (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzfyj {
    public static final zzfyj zza = new zzfyj();
}
