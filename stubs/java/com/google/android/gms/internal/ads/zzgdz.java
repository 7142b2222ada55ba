// Stand-in for Tink's ProtoKeySerialization as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzgdz {
}
