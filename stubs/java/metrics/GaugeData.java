// Stand-in for Firebase Perf's GaugeMetric (library piece, not rebuilt)
package metrics;

public class GaugeData {
}
