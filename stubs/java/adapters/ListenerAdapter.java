// Stand-in for Crashlytics' CrashlyticsOriginAnalyticsEventLogger (library piece, not rebuilt)
package adapters;

import analytics.AnalyticsConnector;

public class ListenerAdapter {
    public final AnalyticsConnector connector;
    public final int kind;

    public ListenerAdapter(AnalyticsConnector connector, int kind) {
        this.connector = connector;
        this.kind = kind;
    }
}
