// Stand-in for Firebase Perf's TraceMetric (library piece, not rebuilt)
package metrics;

import proto.MessageBase;

public class TraceDefs extends MessageBase {
    public static class TraceBuilder extends MessageBase.Builder {
    }
}
