// Stand-in for Firebase Perf's PerfMetric (library piece, not rebuilt)
package metrics;

public class MetricEnvelope {
    public GaugeData gauge;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void attachGauge(MetricEnvelope message, GaugeData gauge) {
        message.gauge = gauge;
    }

    public static class Builder {
        public final MetricEnvelope message = new MetricEnvelope();

        public void prepareWrite() {
        }
    }
}
