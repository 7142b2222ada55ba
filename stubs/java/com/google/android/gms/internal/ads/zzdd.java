// Stand-in for ExoPlayer's AudioProcessor.UnhandledAudioFormatException as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public class zzdd extends Exception {
    public zzdd(zzdc format) {
        super("Unhandled format: " + format.zzb + " Hz, " + format.zzc + " channels, encoding " + format.zzd);
    }
}
