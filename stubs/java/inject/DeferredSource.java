// Stand-in for firebase-components' Deferred (library piece, not rebuilt)
package inject;

public interface DeferredSource {
    interface Handler {
        void onReady(ValueSource source);
    }
}
