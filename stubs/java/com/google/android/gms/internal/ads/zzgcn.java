// Stand-in for Tink's KeyParser as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzgcn {
    public final Object function;
    public final zzgoj typeUrl;
    public final Class<?> serializationClass;

    public zzgcn(Object function, zzgoj typeUrl, Class<?> serializationClass) {
        this.function = function;
        this.typeUrl = typeUrl;
        this.serializationClass = serializationClass;
    }

    public static zzgcn zzb(Object function, zzgoj typeUrl, Class<?> serializationClass) {
        return new zzgcn(function, typeUrl, serializationClass);
    }
}
