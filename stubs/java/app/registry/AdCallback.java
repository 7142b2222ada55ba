// Stand-in for Crashlytics' BreadcrumbHandler (library piece, not rebuilt)
package app.registry;

public interface AdCallback {
}
