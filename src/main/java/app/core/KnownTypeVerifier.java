/*
 * Shared zzgqq whose zza accepts an int exactly when zzaxc.zzb returns a non-null value for it.
 */
package app.core;

import com.google.android.gms.internal.ads.zzaxc;
import com.google.android.gms.internal.ads.zzgqq;

public final class KnownTypeVerifier
    implements zzgqq
{
    public static final KnownTypeVerifier INSTANCE = new KnownTypeVerifier();

    public final boolean zza(int i)
    {
	return zzaxc.zzb(i) != null;
    }

}
