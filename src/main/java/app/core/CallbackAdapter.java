/*
 * Forwards two zzkm callbacks into a PlayerController: zza sets its wakeupSignaled flag, and zzb
 * passes 2 to its handler's zzi.
 */
package app.core;

import com.google.android.gms.internal.ads.zzkm;

public final class CallbackAdapter
    implements zzkm
{

    public final PlayerController owner;

    public final void zza()
    {
	owner.wakeupSignaled = true;
    }

    public final void zzb()
    {
	owner.handler.zzi(2);
    }

    public CallbackAdapter(PlayerController controller)
    {
	owner = controller;
    }
}
