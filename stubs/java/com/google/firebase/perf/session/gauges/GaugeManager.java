// Stand-in for Firebase Perf's GaugeManager (library piece, not rebuilt)
package com.google.firebase.perf.session.gauges;

import metrics.GaugeCallback;

public class GaugeManager {
    // Its gauge-collection lambda: nothing is collected here.
    public static void eb(GaugeManager manager, String sessionId, GaugeCallback state) {
    }
}
