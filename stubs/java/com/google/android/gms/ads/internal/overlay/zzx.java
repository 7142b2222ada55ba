// Stand-in for an ads SDK internal overlay listener (library piece, not rebuilt)
package com.google.android.gms.ads.internal.overlay;

public interface zzx {
    void zza(boolean flag);

    void zzb(int value);
}
