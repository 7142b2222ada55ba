// Stand-in for an ads SDK internal video listener (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public interface zzcao {
    void zzd();

    void zzi();
}
