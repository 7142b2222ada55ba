// Stand-in for an ads SDK internal video view (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public class zzcan {
    public zzcao rty;
}
