// Stand-in for Firebase Perf's ApplicationProcessState (library piece, not rebuilt)
package metrics;

public enum GaugeCallback {
    FOREGROUND_BACKGROUND
}
