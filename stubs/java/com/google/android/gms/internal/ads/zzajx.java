// Stand-in for Volley's Cache.Entry as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public class zzajx {
    public String zzb;
    public long zzc, zzd, zze, zzf;
    public Map<String, String> zzg;
    public List zzh;
}
