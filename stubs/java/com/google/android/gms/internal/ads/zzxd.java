// Stand-in for an ads SDK internal player object (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public interface zzxd {
    void zzK();
}
