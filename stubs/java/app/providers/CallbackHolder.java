// Stand-in for Crashlytics' AnalyticsDeferredProxy (library piece, not rebuilt)
package app.providers;

import java.util.ArrayList;
import java.util.List;

import app.registry.AdCallback;
import app.registry.CallbackList;
import app.registry.CallbackRegistry;

public class CallbackHolder {
    public CallbackRegistry delegate = new CallbackList();
    public final List<AdCallback> pendingCallbacks = new ArrayList<>();
}
