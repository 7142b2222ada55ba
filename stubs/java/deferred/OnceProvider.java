// Stand-in for firebase-components' OptionalProvider (library piece, not rebuilt)
package deferred;

import inject.DeferredSource;

public class OnceProvider {
    public static final Object UNSET = new Object();
    public volatile Object current = UNSET;
    public DeferredSource.Handler pendingHandler;
}
