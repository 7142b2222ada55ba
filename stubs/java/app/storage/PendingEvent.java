// Stand-in for datatransport's PersistedEvent (library piece, not rebuilt)
package app.storage;

import app.events.Event;
import app.events.EventKey;

public class PendingEvent {
    public final long id;
    public final EventKey key;
    public final Event event;

    public PendingEvent(long id, EventKey key, Event event) {
        this.id = id;
        this.key = key;
        this.event = event;
    }

    public long getId() {
        return id;
    }

    public EventKey getKey() {
        return key;
    }

    public Event getEvent() {
        return event;
    }
}
