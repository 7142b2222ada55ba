// Stand-in for ExoPlayer's BaseAudioProcessor as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class zzdf {
    public zzdc zzb = zzdc.zza;
    public zzdc zzc = zzdc.zza;
    public ByteBuffer output = ByteBuffer.allocate(0);

    /** Takes the input format, applies the processor's output format and makes it active. */
    public zzdc configure(zzdc format) throws zzdd {
        zzb = format;
        zzc = zzi(format);
        zzk();
        return zzc;
    }

    /** A new output buffer of the given size, kept in output. */
    public ByteBuffer zzj(int size) {
        output = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        return output;
    }

    public abstract void zze(ByteBuffer input);

    public abstract zzdc zzi(zzdc format) throws zzdd;

    public void zzk() {
    }

    public void zzm() {
    }
}
