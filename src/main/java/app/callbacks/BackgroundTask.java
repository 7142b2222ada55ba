/*
 * Runs one of three background jobs chosen by kind, with target, payload and extra cast to the
 * types that job needs. Kind 0 measures a server's speed and then updates the server screen, and
 * kind 1 hands its three values to SessionManager.eb. Any other kind wraps a gauge in a
 * MetricEnvelope builder and dispatches it.
 */
package app.callbacks;

import android.content.Context;

import app.util.SpeedTester;

import com.branevo.extrefastvpn.activities.SelectServerActivity;
import com.branevo.extrefastvpn.model.CountryDataModel;
import com.google.firebase.perf.session.SessionManager;

import java.util.ArrayList;

import dispatch.MetricDispatcher;
import metrics.GaugeCallback;
import metrics.GaugeData;
import metrics.MetricEnvelope;
import sessions.SessionInfo;

// Shared background runnable; kind selects which task to run.
public final class BackgroundTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final Object extra;
    /**
     * Selects the job in run; every value other than 0 and 1 takes the gauge path.
     */
    public final int kind;

    public BackgroundTask(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SelectServerActivity activity = (SelectServerActivity) this.target;
                CountryDataModel model = (CountryDataModel) this.payload;
                ArrayList arrayList = (ArrayList) this.extra;
                try {
                    // The blocking speed measurement runs here, off the UI thread, and its result
                    // is stored on the model before the UI refresh is posted.
                    model.setSpeed(SpeedTester.measure(model.getNetworkIP(), model.getNetworkPortNumber()));
                    activity.runOnUiThread(new PageRunnable(activity, 3));
                    // chooseDefaultServer gets a shallow copy of the list and runs on this
                    // background thread, not the UI thread.
                    activity.chooseDefaultServer(new ArrayList<>(arrayList));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                SessionManager.eb((SessionManager) this.target, (Context) this.payload, (SessionInfo) this.extra);
                return;
            default:
                MetricDispatcher dispatcher = (MetricDispatcher) this.target;
                GaugeData gauge = (GaugeData) this.payload;
                GaugeCallback state = (GaugeCallback) this.extra;
                MetricEnvelope.Builder builder = MetricEnvelope.newBuilder();
                // prepareWrite is called on the builder before the gauge is attached to its
                // message, and the builder itself is what gets dispatched.
                builder.prepareWrite();
                MetricEnvelope.attachGauge(builder.message, gauge);
                dispatcher.dispatch(builder, state);
                return;
        }
    }
}
