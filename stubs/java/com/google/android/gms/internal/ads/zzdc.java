// Stand-in for ExoPlayer's AudioProcessor.AudioFormat as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzdc {
    public static final zzdc zza = new zzdc(-1, -1, -1);
    public final int zzb, zzc, zzd, zze;

    /** Sample rate, channel count, encoding; frames are 2 bytes per channel for 16-bit PCM (2). */
    public zzdc(int sampleRate, int channelCount, int encoding) {
        zzb = sampleRate;
        zzc = channelCount;
        zzd = encoding;
        // Only encoding 2 gets a frame size here, while the real class sizes every linear PCM
        // encoding.
        zze = encoding == 2 ? 2 * channelCount : -1;
    }
}
