/*
 * One-method callback that hands a result code to the implementing screen so it can choose its
 * next step.
 */
package host;

/** The splash screen's callback: ad loaders and shows report where to go next. */
public interface ActivityContext {
    void routeByResult(int result);
}
