// Stand-in for datatransport's EventInternal and its builder (library piece, not rebuilt)
package app.events;

import java.util.HashMap;
import java.util.Map;

public class Event {
    public String name;
    public EventPayload payload;
    public long createdAt;
    public long sequenceNum;
    public Integer expiresAt;
    public Map<String, String> metadata = new HashMap<>();

    public EventBuilder toBuilder() {
        return copy(this, new EventBuilder());
    }

    static <T extends Event> T copy(Event from, T to) {
        to.name = from.name;
        to.payload = from.payload;
        to.createdAt = from.createdAt;
        to.sequenceNum = from.sequenceNum;
        to.expiresAt = from.expiresAt;
        to.metadata = new HashMap<>(from.metadata);
        return to;
    }

    public static class EventBuilder extends Event {
        public EventBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public EventBuilder setPayload(EventPayload payload) {
            this.payload = payload;
            return this;
        }

        public EventBuilder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public Event build() {
            // Unlike datatransport's AutoValue builder, which throws IllegalStateException when a
            // required field is unset, this builds with any field left null or zero.
            return copy(this, new Event());
        }
    }
}
