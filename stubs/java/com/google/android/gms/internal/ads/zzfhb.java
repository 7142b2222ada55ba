// Stand-in for an ads SDK internal object whose task runs its target's zzb() (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public class zzfhb {
    public Target tc;

    public interface Target {
        void zzb();
    }
}
