/*
 * Orders tracks by two booleans taken at construction. One is whether zzwc.zzm accepts the given
 * int; the other is whether bit 0 of the format's zze is set.
 */
package app.core;

import com.google.android.gms.internal.ads.zzaf;
import com.google.android.gms.internal.ads.zzfpz;
import com.google.android.gms.internal.ads.zzwc;

public final class TrackPriority
    implements Comparable
{

    public final boolean formatSupported;
    public final boolean isDefault;

    public TrackPriority(zzaf format, int i)
    {
	boolean flag = true;
	// Bit 0 of zze decides isDefault: for example, zze 5 sets it and zze 4 does not.
	if ((1 & format.zze) != 1)
	{
	    flag = false;
	}
	isDefault = flag;
	formatSupported = zzwc.zzm(i, false);
    }

    public final int compareTo(Object obj)
    {
	TrackPriority trackpriority = (TrackPriority) obj;
	// formatSupported is compared first, and isDefault decides only ties.
	return zzfpz.zzj().zzd(formatSupported, trackpriority.formatSupported).zzd(isDefault, trackpriority.isDefault).zza();
    }
}
