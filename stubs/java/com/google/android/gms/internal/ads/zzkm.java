// Stand-in for ExoPlayer's Renderer.WakeupListener as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public interface zzkm {
    void zza();

    void zzb();
}
