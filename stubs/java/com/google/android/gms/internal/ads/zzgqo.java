// Stand-in for protobuf's Internal.EnumLite as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public interface zzgqo {
}
