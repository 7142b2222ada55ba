// Stand-in for Firebase Perf's ApplicationInfo (library piece, not rebuilt)
package c8;

public class eb_2 {
    public String appId;
    public c8.qm_2 androidInfo;

    public static qm_2 kkkk() {
        return new qm_2();
    }

    public static void vvvvv(eb_2 info, String appId) {
        info.appId = appId;
    }

    public static void aaaa(eb_2 info, c8.qm_2 androidInfo) {
        info.androidInfo = androidInfo;
    }

    // Its Builder.
    public static class qm_2 {
        public final eb_2 rv = new eb_2();

        public void wer() {
        }
    }
}
