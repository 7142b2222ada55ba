// Stand-in for Crashlytics' BlockingAnalyticsEventLogger (library piece, not rebuilt)
package receivers;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import adapters.ListenerAdapter;

public class ListenerDispatcher implements EventReceiver {
    public final ListenerAdapter adapter;
    public final TimeUnit unit;

    public ListenerDispatcher(ListenerAdapter adapter, TimeUnit unit) {
        this.adapter = adapter;
        this.unit = unit;
    }

    // Nothing listens here.
    @Override
    public void onEvent(Bundle args) {
    }
}
