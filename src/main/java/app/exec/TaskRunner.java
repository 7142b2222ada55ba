/*
 * Marker interface with no methods, which MainThreadRunner implements.
 */
package app.exec;

public interface TaskRunner {
}
