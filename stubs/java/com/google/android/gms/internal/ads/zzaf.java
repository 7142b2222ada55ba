// Stand-in for ExoPlayer's Format as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public class zzaf {
    public int zze;
}
