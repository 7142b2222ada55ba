// Stand-in for an ads SDK internal video player that dispatches named events (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public interface zzcax {
    int xxxx = 0;

    void wn(String event, String[] args);
}
