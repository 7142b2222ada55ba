// Stand-in for Firebase's AnalyticsConnector (library piece, not rebuilt)
package analytics;

import breadcrumbs.ListenerHolder;

public interface AnalyticsConnector {
    Registration register(String origin, ListenerHolder listener);
}
