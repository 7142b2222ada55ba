// Stand-in for protobuf's FieldSet.FieldDescriptorLite as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public interface zzgqc {
    int zza();

    zzgtw zzb();

    boolean zzc();
}
