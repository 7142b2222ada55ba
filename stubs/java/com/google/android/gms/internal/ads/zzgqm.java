// Stand-in for protobuf's GeneratedMessageLite (makeImmutable) as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public interface zzgqm {
    void zzaR();
}
