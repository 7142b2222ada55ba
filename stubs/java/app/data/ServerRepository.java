// Stand-in for Firebase Perf's CpuGaugeCollector (library piece).
package app.data;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.entries.ServerEntry;
import app.items.ServerItem;

public class ServerRepository {
    public final ConcurrentLinkedQueue<ServerItem> items = new ConcurrentLinkedQueue<>();

    public ServerItem readItem(ServerEntry entry) {
        // Always null in this stub, whereas the library takes a CPU reading from process
        // statistics.
        return null;
    }
}
