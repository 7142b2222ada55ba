// Stand-in for protobuf's GeneratedMessageLite (library piece, not rebuilt)
package p8;

public class plk_2 {
    // Its Builder.
    public static class qm_2 {
        public final plk_2 rv;

        public qm_2(plk_2 rv) {
            this.rv = rv;
        }

        public void wer() {
        }

        public plk_2 df() {
            return rv;
        }
    }
}
