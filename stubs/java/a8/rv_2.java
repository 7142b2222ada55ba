// Stand-in for Firebase Perf's TransportManager (library piece, not rebuilt)
package a8;

import android.content.Context;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import metrics.GaugeCallback;
import metrics.TraceDefs;

/**
 * One shared instance holds performance-transport fields, a pending-event queue and a one-thread
 * executor, which its single method never touches.
 */
public class rv_2 {
    public static final rv_2 zzzz = new rv_2();
    public g6.tc_2 yx;
    public String yui;
    public Context sg;
    public s7.qm_2 df;
    public eb_2 qwe;
    public r7.qm_2 wer;
    public k7.wn_2<f3.uz> ok;
    public qm_2 pj;
    public c8.eb_2.qm_2 rty;
    public final AtomicBoolean tc = new AtomicBoolean();
    public final ConcurrentLinkedQueue<wn_2> rv = new ConcurrentLinkedQueue<>();
    public final Executor ah = Executors.newSingleThreadExecutor();

    // Logs a trace: nothing is sent here.
    public void eb(TraceDefs trace, GaugeCallback state) {
    }
}
