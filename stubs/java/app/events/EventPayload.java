// Stand-in for datatransport's EncodedPayload (library piece, not rebuilt)
package app.events;

import app.format.DatabaseHelper;

public class EventPayload {
    public final DatabaseHelper encoding;
    public final byte[] bytes;

    public EventPayload(DatabaseHelper encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
