/*
 * A second multi-role listener. As a cursor mapper, apply turns each event row into an
 * EventRecord, reading the payload either inline or from the event_payloads table, and appends it
 * to the caller's list; it returns null, so that list is its output. As the Volley success
 * listener for ParamSyncManager.sendParam, onResponse either clears the sent param or records it,
 * depending on the decrypted reply.
 */
package app.net;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.branevo.extrefastvpn.utils.ParamEncryptUtil;

import java.util.HashMap;
import java.util.List;

import app.cursor.CursorReader;
import app.events.Event;
import app.events.EventKey;
import app.events.EventPayload;
import app.format.DatabaseHelper;
import app.util.AppLogger;
import app.storage.EventDatabase;
import app.storage.EventRecord;
import app.prefs.PrefsHelper;

public final class EventPersistTask implements EventDatabase.CursorMapper, Response.Listener {
    public final Object helper;
    public final Object events;
    public final Object key;

    @Override
    public final Object apply(Object cursor) {
        EventDatabase eventDatabase = (EventDatabase) this.helper;
        List eventsList = (List) this.events;
        EventKey eventKey = (EventKey) this.key;
        Cursor cursor1 = (Cursor) cursor;
        // Expected column layout: 0 id, 1 name, 2 created time, 3 sequence number, 4 encoding
        // name, 5 inline payload bytes, 6 nullable expiry, 7 inline flag.
        while (cursor1.moveToNext()) {
            long id = cursor1.getLong(0);
            boolean hasInlinePayload = cursor1.getInt(7) != 0;
            Event.EventBuilder builder = new Event.EventBuilder();
            builder.metadata = new HashMap<>();
            builder.setName(cursor1.getString(1));
            builder.createdAt = cursor1.getLong(2);
            builder.sequenceNum = cursor1.getLong(3);

            if (hasInlinePayload) {
                String encodingType = cursor1.getString(4);
                // A null encoding name selects the database's default helper.
                DatabaseHelper dbHelper = encodingType == null ? EventDatabase.defaultHelper : new DatabaseHelper(encodingType);
                byte[] payloadBytes = cursor1.getBlob(5);
                EventPayload payload = new EventPayload(dbHelper, payloadBytes);
                builder.setPayload(payload);
            } else {
                String encodingType = cursor1.getString(4);
                DatabaseHelper dbHelper = encodingType == null ? EventDatabase.defaultHelper : new DatabaseHelper(encodingType);
                SQLiteDatabase database = eventDatabase.getDatabase();
                // When the payload is not inline, its bytes come from the event_payloads rows for
                // this id, ordered by sequence_num, read through CursorReader(3) and cast to
                // byte[].
                Cursor payloadCursor = database.query(
                        "event_payloads",
                        new String[]{"bytes"},
                        "event_id = ?",
                        new String[]{String.valueOf(id)},
                        null, null,
                        "sequence_num"
                );
                byte[] payloadBytes = (byte[]) EventDatabase.readCursor(payloadCursor, new CursorReader(3));
                EventPayload payload = new EventPayload(dbHelper, payloadBytes);
                builder.setPayload(payload);
            }
            // A NULL expiry leaves the builder's default in place; otherwise column 6 is read as
            // an int.
            if (!cursor1.isNull(6)) {
                builder.expiresAt = cursor1.getInt(6);
            }
            Event event = builder.build();
            eventsList.add(new EventRecord(id, eventKey, event));
        }
        return null;
    }

    public EventPersistTask(Object helper, Object events, Object key) {
        this.helper = helper;
        this.events = events;
        this.key = key;
    }

    @Override
    public final void onResponse(Object reply) {
        ParamSyncManager syncManager = (ParamSyncManager) this.helper;
        // In this role, events holds the param key and key holds the value, matching the
        // constructor call in sendParam.
        String paramKey = (String) this.events;
        String paramValue = (String) this.key;
        String response = (String) reply;
        try {
            String decryptedResponse = ParamEncryptUtil.getDecryptString(ParamEncryptUtil.decode(response));
            // 检查响应是否成功
            if (decryptedResponse.contains("200") || decryptedResponse.contains("success")) {
                // 成功则清理失败记录
                syncManager.removeFailedParam(paramKey);
                syncManager.retryFailedParams();
            } else {
                // 失败则加入失败队列
                syncManager.failedParams.add(paramKey + "*" + paramValue);
                PrefsHelper.putStringSet(AppLogger.getDateKey() + "_param", syncManager.failedParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
