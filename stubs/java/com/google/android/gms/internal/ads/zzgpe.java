// Stand-in for protobuf's ByteString as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public interface zzgpe {
}
