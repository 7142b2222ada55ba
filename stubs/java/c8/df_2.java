// Stand-in for Firebase Perf's TraceMetric (library piece, not rebuilt)
package c8;

public class df_2 {
    // Its Builder.
    public static class qm_2 {
        public long startUs, durationUs;

        public void plk(long startUs) {
            this.startUs = startUs;
        }

        public void hgf(long durationUs) {
            this.durationUs = durationUs;
        }
    }
}
