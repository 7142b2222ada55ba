// Stand-in for Tink's ParametersParser as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzgdj {
    public final Object function;
    public final zzgoj typeUrl;
    public final Class<?> serializationClass;

    public zzgdj(Object function, zzgoj typeUrl, Class<?> serializationClass) {
        this.function = function;
        this.typeUrl = typeUrl;
        this.serializationClass = serializationClass;
    }

    public static zzgdj zza(Object function, zzgoj typeUrl, Class<?> serializationClass) {
        return new zzgdj(function, typeUrl, serializationClass);
    }
}
