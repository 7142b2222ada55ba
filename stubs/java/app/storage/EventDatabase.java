// Stand-in for datatransport's SQLiteEventStore (library piece, not rebuilt)
package app.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.events.EventKey;
import app.format.DatabaseHelper;

public class EventDatabase {
    public static DatabaseHelper defaultHelper = new DatabaseHelper("proto");
    public SQLiteDatabase database;
    public Config config = new Config();

    /**
     * Gives the field as set, possibly null, whereas the library opens a writable database itself.
     */
    public SQLiteDatabase getDatabase() {
        return database;
    }

    // No event store is rebuilt, so there is never a stored event.
    public ArrayList loadEvents(SQLiteDatabase db, EventKey key, int limit) {
        return new ArrayList();
    }

    /**
     * Runs the load directly, whereas the library wraps the batch load in a transaction.
     */
    public Iterable loadEventKeys(EventKey key) {
        return loadEvents(database, key, config.getLimit());
    }

    public static Object readCursor(Cursor cursor, CursorMapper mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface CursorMapper {
        Object apply(Object input);
    }

    public static class Config {
        public int limit = 200;

        public int getLimit() {
            return limit;
        }
    }

    public static class MetadataRow {
        public final String name;
        public final String value;

        public MetadataRow(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
