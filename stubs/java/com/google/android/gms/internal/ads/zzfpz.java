// Stand-in for Guava's ComparisonChain as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzfpz {
    public final int result;

    public zzfpz(int result) {
        this.result = result;
    }

    public static zzfpz zzj() {
        return new zzfpz(0);
    }

    /** false sorts before true; the first non-zero result stands. */
    public zzfpz zzd(boolean left, boolean right) {
        return result != 0 ? this : new zzfpz(Boolean.compare(left, right));
    }

    public int zza() {
        return result;
    }
}
