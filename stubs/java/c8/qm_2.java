// Stand-in for Firebase Perf's AndroidApplicationInfo (library piece, not rebuilt)
package c8;

// The full name c8.qm_2 is needed below: the inherited Builder p8.plk_2.qm_2 hides the short one.
public class qm_2 extends p8.plk_2 {
    public String packageName, sdkVersion, versionName;

    public static p8.plk_2.qm_2 dddd() {
        return new p8.plk_2.qm_2(new c8.qm_2());
    }

    public static void vvvvv(c8.qm_2 info, String packageName) {
        info.packageName = packageName;
    }

    public static void bbbb(c8.qm_2 info) {
        info.sdkVersion = "";
    }

    public static void nnnn(c8.qm_2 info, String versionName) {
        info.versionName = versionName;
    }
}
