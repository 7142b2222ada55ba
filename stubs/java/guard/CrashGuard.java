// Stand-in for the Facebook SDK's CrashShieldHandler (library piece, not rebuilt)
package guard;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** A class that threw once is reported as crashing from then on. */
public final class CrashGuard {
    public static final Set<Class<?>> crashed = ConcurrentHashMap.newKeySet();

    public static boolean isCrashing(Class<?> c) {
        return crashed.contains(c);
    }

    public static void recordCrash(Class<?> c, Throwable t) {
        crashed.add(c);
    }
}
