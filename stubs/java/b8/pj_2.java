// Stand-in for Firebase Perf's Timer (library piece, not rebuilt)
package b8;

import android.os.SystemClock;

public class pj_2 {
    // Wall clock and elapsed realtime, in microseconds.
    public final long eb = System.currentTimeMillis() * 1000;
    public final long rv = SystemClock.elapsedRealtimeNanos() / 1000;
}
