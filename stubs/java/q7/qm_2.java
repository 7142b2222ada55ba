// Stand-in for Firebase Perf's BuildConfig flag (library piece, not rebuilt)
package q7;

public class qm_2 {
    public static boolean qm;
}
