// Stand-in for datatransport's SQLiteEventStore payload reader lambda (library piece, not rebuilt)
package app.cursor;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;

import app.storage.EventDatabase;

public class CursorReader implements EventDatabase.CursorMapper {
    public final int kind;

    public CursorReader(int kind) {
        this.kind = kind;
    }

    // Kind 3: joins the blobs of column 0 in row order.
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] chunk = cursor.getBlob(0);
            out.write(chunk, 0, chunk.length);
        }
        return out.toByteArray();
    }
}
