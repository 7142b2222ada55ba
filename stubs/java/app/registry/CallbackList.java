// Stand-in for Crashlytics' DisabledBreadcrumbSource (library piece, not rebuilt)
package app.registry;

public class CallbackList implements CallbackRegistry {
    @Override
    public void addCallback(AdCallback callback) {
    }
}
