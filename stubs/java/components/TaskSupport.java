// Stand-in for firebase-components' Deferred (library piece, not rebuilt)
package components;

public class TaskSupport {
    public interface ReadyListener {
        void onReady(ResultWrapper result);
    }
}
