// Stand-in for DefaultTrackSelector's support check as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzwc {
    /** Format support (low 3 bits) is HANDLED (4), or EXCEEDS_CAPABILITIES (3) when allowed. */
    public static boolean zzm(int support, boolean allowExceeds) {
        int format = support & 7;
        return format == 4 || (allowExceeds && format == 3);
    }
}
