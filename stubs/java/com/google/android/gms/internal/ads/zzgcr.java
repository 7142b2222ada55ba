// Stand-in for Tink's KeySerializer as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzgcr {
    public final Object function;
    public final Class<?> keyClass, serializationClass;

    public zzgcr(Object function, Class<?> keyClass, Class<?> serializationClass) {
        this.function = function;
        this.keyClass = keyClass;
        this.serializationClass = serializationClass;
    }

    public static zzgcr zza(Object function, Class<?> keyClass, Class<?> serializationClass) {
        return new zzgcr(function, keyClass, serializationClass);
    }
}
