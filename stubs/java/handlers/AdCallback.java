// Stand-in for Crashlytics' BreadcrumbHandler (library piece, not rebuilt)
package handlers;

public interface AdCallback {
}
