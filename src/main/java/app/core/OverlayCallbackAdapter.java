/*
 * Implements zzx by passing each zzb(int) value on to the wrapped zzbhz's yx. zza does nothing.
 */
package app.core;

import com.google.android.gms.ads.internal.overlay.zzx;
import com.google.android.gms.internal.ads.zzbhz;

public final class OverlayCallbackAdapter
    implements zzx
{

    public final zzbhz delegate;

    public final void zza(boolean flag)
    {
    }

    public final void zzb(int i)
    {
	delegate.yx(i);
    }

    public OverlayCallbackAdapter(zzbhz target)
    {
	delegate = target;
    }
}
