// Stand-in for protobuf's MessageLite as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public interface zzgrw {
}
