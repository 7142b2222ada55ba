// Stand-in for datatransport's WorkInitializer (library piece, not rebuilt)
package upload;

import events.EventKey;

public class SubmitState {
    public Events events;
    public Store store;

    public interface Events {
        Iterable<EventKey> keys();
    }

    public interface Store {
        void submit(EventKey key, int attempt);
    }
}
