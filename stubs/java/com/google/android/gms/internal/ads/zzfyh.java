// Stand-in for the AES-EAX parameters parsing function of the ads SDK's shaded Tink (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzfyh {
    public static final zzfyh zza = new zzfyh();
}
