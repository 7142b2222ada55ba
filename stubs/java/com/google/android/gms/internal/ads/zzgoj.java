// Stand-in for Tink's Bytes as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzgoj {
    public final byte[] data;

    public zzgoj(byte[] data) {
        // The array itself is kept, while Tink's Bytes copies it.
        this.data = data;
    }
}
