// Stand-in for datatransport's SynchronizationGuard, as named here (library piece, not rebuilt)
package sync;

/**
 * Only the critical-section interface is kept, with execute returning Object rather than
 * SynchronizationGuard's type parameter, and there is no runCriticalSection method.
 */
public class AdRequests {
    public interface AdRequestListener {
        Object execute();
    }
}
