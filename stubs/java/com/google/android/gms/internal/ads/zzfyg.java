// Stand-in for the AES-EAX parameters serializing function of the ads SDK's shaded Tink (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzfyg {
    public static final zzfyg zza = new zzfyg();
}
