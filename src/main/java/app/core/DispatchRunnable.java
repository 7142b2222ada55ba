/*
 * Runs one of five actions, chosen by caseId, on a target stored as Object and cast to the type
 * that case expects. Ids 0 to 3 are fixed cases, and any other id falls to the zzxd case. A target
 * of the wrong type for its id throws ClassCastException when run.
 */
package app.core;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.ads.zzaqx;
import com.google.android.gms.internal.ads.zzcan;
import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcax;
import com.google.android.gms.internal.ads.zzfhb;
import com.google.android.gms.internal.ads.zzxd;

import java.io.IOException;

public final class DispatchRunnable
    implements Runnable
{

    public final Object target;
    public final int caseId;

    public final void run()
    {
	switch (caseId)
	{
	    case 0:
	    {
		zzaqx ad = (zzaqx) target;
		ad.getClass();
		
		try
		{
		    // An AdvertisingIdClient is created and started only when none is stored yet and il is
		    // set. It is stored only after start returns.
		    if (ad.tc == null && ad.il)
		    {
			AdvertisingIdClient client = new AdvertisingIdClient(ad.zza);
			client.start();
			ad.tc = client;
		    }
		}
		catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException ex)
		{
		    // On Play Services errors or an IOException the stored client is cleared, so a later
		    // run of case 0 tries again.
		    ad.tc = null;
		}
		
		break;
	    }
	    case 1:
	    {
		zzcao callback = ((zzcan) target).rty;
		// zzd and zzi run only when rty is non-null; zzi reads the field again after zzd.
		if (callback != null)
		{
		    callback.zzd();
		    ((zzcan) target).rty.zzi();
		}
		break;
	    }		
	    case 2:
		zzcax surface = (zzcax) target;
		String args[] = new String[0];
		int ignored = zzcax.xxxx;
		// Passes the event name with an empty argument array.
		surface.wn("surfaceDestroyed", args);
		break;		
		
	    case 3:
		((zzfhb) target).tc.zzb();
		break;
		
	    default:	    
		((zzxd) target).zzK();
		break;
	}
	

    }

    public DispatchRunnable(Object obj, int caseId)
    {
	this.caseId = caseId;
	target = obj;
    }
}
