// Stand-in for datatransport's SynchronizationGuard (library piece, not rebuilt)
package app.sync;

public class AdRequests {
    public interface AdRequestListener {
        Object execute();
    }
}
