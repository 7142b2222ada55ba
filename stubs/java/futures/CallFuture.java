// Stand-in for Firebase's DelegatingScheduledFuture (library piece, not rebuilt)
package futures;

import concurrent.BaseFuture;

public class CallFuture extends BaseFuture {
    public interface Completer {
    }

    public static class DefaultCompleter implements Completer {
        public CallFuture runner;

        public void fail(Exception e) {
            ATOMIC.compareAndSetValue(runner, null, e);
        }
    }
}
