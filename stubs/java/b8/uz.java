// Stand-in for Firebase Perf's Rate (library piece, not rebuilt)
package b8;

import java.util.concurrent.TimeUnit;

public class uz {
    public final long tokens, time;
    public final TimeUnit unit;

    public uz(long tokens, long time, TimeUnit unit) {
        this.tokens = tokens;
        this.time = time;
        this.unit = unit;
    }
}
