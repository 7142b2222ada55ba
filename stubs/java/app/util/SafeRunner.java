// Stand-in for a library executor wrapper that reports a task's exception (library piece).
package app.util;

public class SafeRunner {
    public interface Callback {
    }

    public interface ErrorHandler {
        void onError(Exception e);
    }
}
