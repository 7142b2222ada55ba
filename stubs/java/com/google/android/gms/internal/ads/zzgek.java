// Stand-in for Tink's Util.toBytesFromPrintableAscii as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;

public final class zzgek {
    public static zzgoj zzb(String s) {
        // Unlike Tink, characters that are not printable ASCII do not throw here.
        return new zzgoj(s.getBytes(StandardCharsets.US_ASCII));
    }
}
