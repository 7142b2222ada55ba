// Stand-in for Firebase Perf's RateLimiter (library piece, not rebuilt)
package a8;

import android.content.Context;

public class eb_2 {
    public final Context context;
    public final b8.uz rate;

    public eb_2(Context context, b8.uz rate) {
        this.context = context;
        this.rate = rate;
    }
}
