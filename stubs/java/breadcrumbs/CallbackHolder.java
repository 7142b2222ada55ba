// Stand-in for Crashlytics' AnalyticsDeferredProxy (library piece, not rebuilt)
package breadcrumbs;

import java.util.ArrayList;

import handlers.AdCallback;
import receivers.ListenerDispatcher;
import receivers.ListenerSet;

public class CallbackHolder {
    public final ArrayList<AdCallback> callbacks = new ArrayList<>();
    public ListenerSet listeners;
    public ListenerDispatcher dispatcher;
}
