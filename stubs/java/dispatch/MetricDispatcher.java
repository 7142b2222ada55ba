// Stand-in for Firebase Perf's TransportManager (library piece, not rebuilt)
package dispatch;

import metrics.GaugeCallback;
import metrics.MetricEnvelope;

public class MetricDispatcher {
    // Sends the metric: nothing is sent here.
    public void dispatch(MetricEnvelope.Builder builder, GaugeCallback state) {
    }
}
