// Stand-in for Crashlytics' CrashlyticsAnalyticsListener (library piece, not rebuilt)
package breadcrumbs;

import receivers.ListenerDispatcher;
import receivers.ListenerSet;

public class ListenerHolder {
    public ListenerSet listeners;
    public ListenerDispatcher dispatcher;
}
