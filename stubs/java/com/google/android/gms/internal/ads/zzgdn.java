// Stand-in for Tink's ParametersSerializer as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzgdn {
    public final Object function;
    public final Class<?> parametersClass, serializationClass;

    public zzgdn(Object function, Class<?> parametersClass, Class<?> serializationClass) {
        this.function = function;
        this.parametersClass = parametersClass;
        this.serializationClass = serializationClass;
    }

    public static zzgdn zza(Object function, Class<?> parametersClass, Class<?> serializationClass) {
        return new zzgdn(function, parametersClass, serializationClass);
    }
}
