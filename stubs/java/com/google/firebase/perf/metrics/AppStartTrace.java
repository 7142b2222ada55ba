// Stand-in for Firebase Perf's AppStartTrace (library piece, not rebuilt)
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public a8.rv_2 rv;
    public b8.pj_2 yui;
    public c8.df_2.qm_2 uz = new c8.df_2.qm_2();
    private final b8.pj_2 start = new b8.pj_2();

    // Its start timer.
    public b8.pj_2 tc() {
        return start;
    }

    // Logs the experiment trace: nothing to log here.
    public void uz(c8.df_2.qm_2 builder) {
    }
}
