// Stand-in for Tink's ProtoParametersSerialization as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzgea {
}
