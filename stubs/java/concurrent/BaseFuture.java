// Stand-in for androidx.concurrent's AbstractResolvableFuture (library piece, not rebuilt)
package concurrent;

public class BaseFuture {
    public static final Object NULL_VALUE = new Object();
    public static final Atomic ATOMIC = new Atomic();
    public volatile Object value;

    // Wakes waiters and runs listeners: there are none here.
    public static void complete(BaseFuture future) {
    }

    public static class Atomic {
        public synchronized boolean compareAndSetValue(BaseFuture future, Object expect, Object update) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }
}
