// Stand-in for protobuf's WireFormat.FieldType as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzgtw {
    public final zzgtx javaType;

    public zzgtw(zzgtx javaType) {
        this.javaType = javaType;
    }

    public zzgtx zza() {
        return javaType;
    }
}
