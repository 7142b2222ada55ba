// Stand-in for an ads SDK internal overlay target (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public interface zzbhz {
    void yx(int value);
}
