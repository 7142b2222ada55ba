// Stand-in for datatransport's SQLiteEventStore, as named here (library piece, not rebuilt)
package eventstore;

import android.database.sqlite.SQLiteDatabase;

import events.EventKey;

public class EventDatabase extends app.storage.EventDatabase {
    public Clock clock = System::currentTimeMillis;

    // No event store is rebuilt, so no key has an id.
    public static Long findEventId(SQLiteDatabase db, EventKey key) {
        return null;
    }

    public interface ResultFunction extends CursorMapper {
    }

    public interface Clock {
        long now();
    }

    public static class Row extends MetadataRow {
        public Row(String name, String value) {
            super(name, value);
        }
    }
}
