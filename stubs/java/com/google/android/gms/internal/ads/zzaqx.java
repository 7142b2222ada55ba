// Stand-in for an ads SDK internal holder of the advertising-id client (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class zzaqx {
    public Context zza;
    public AdvertisingIdClient tc;
    public boolean il;
}
