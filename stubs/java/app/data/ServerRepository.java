// Stand-in for Firebase Perf's CpuGaugeCollector (library piece).
package app.data;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.analytics.Logger;
import app.entries.ServerEntry;
import app.items.ServerItem;

public class ServerRepository {
    public static Logger logger;
    public final ConcurrentLinkedQueue<ServerItem> items = new ConcurrentLinkedQueue<>();

    public ServerItem readItem(ServerEntry entry) {
        return null;
    }
}
