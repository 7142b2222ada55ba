// Stand-in for Firebase Perf's FlgTransport (library piece, not rebuilt)
package a8;

public class qm_2 {
    public final k7.wn_2<f3.uz> provider;
    public final String logSource;

    public qm_2(k7.wn_2<f3.uz> provider, String logSource) {
        this.provider = provider;
        this.logSource = logSource;
    }
}
