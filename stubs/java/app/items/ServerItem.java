// Stand-in for Firebase Perf's CpuMetricReading (library piece).
package app.items;

public class ServerItem {
}
