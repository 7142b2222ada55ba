// Stand-in for datatransport's AutoValue_PersistedEvent (library piece, not rebuilt)
package app.storage;

import app.events.Event;
import app.events.EventKey;

public class EventRecord extends PendingEvent {
    public EventRecord(long id, EventKey key, Event event) {
        super(id, key, event);
    }
}
