// Stand-in for datatransport's TransportContext (library piece, not rebuilt)
package app.events;

import app.format.EventType;

public class EventKey {
    public final String name;
    public final EventType type;

    public EventKey(String name, EventType type) {
        this.name = name;
        this.type = type;
    }

    public EventType getType() {
        return type;
    }

    /**
     * Unlike the library's context, this one carries no extras to copy.
     */
    public EventKey withType(EventType type) {
        return new EventKey(name, type);
    }
}
