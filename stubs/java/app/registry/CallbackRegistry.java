// Stand-in for Crashlytics' BreadcrumbSource (library piece, not rebuilt)
package app.registry;

public interface CallbackRegistry {
    void addCallback(AdCallback callback);
}
