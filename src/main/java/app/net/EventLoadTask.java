/*
 * One listener class serves three callers, and helper and key are cast differently in each role.
 * As a database mapper, apply loads pending events across event types up to a configured limit and
 * attaches each event's metadata rows. execute asks a ProfileFormState's event store for event
 * keys. onResponse handles the reply to a retry started by ParamSyncManager.retryFailedParams.
 */
package app.net;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.Response;
import com.branevo.extrefastvpn.utils.ParamEncryptUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

import app.events.Event;
import app.events.EventKey;
import app.format.EventType;
import app.scheduler.ProfileFormState;
import app.storage.EventDatabase;
import app.storage.EventRecord;
import app.storage.PendingEvent;
import app.sync.AdRequests;
import app.ui.AdAndTaskCallback;

public final class EventLoadTask implements Response.Listener, AdRequests.AdRequestListener, EventDatabase.CursorMapper {
    /**
     * The helper and key types depend on the method called: EventDatabase with EventKey for apply,
     * ProfileFormState with EventKey for execute, and ParamSyncManager with a param key for
     * onResponse.
     */
    public final Object helper;
    public final Object key;

    @Override
    public final Object apply(Object cursor) {
        EventDatabase eventDatabase = (EventDatabase) this.helper;
        EventKey eventKey = (EventKey) this.key;
        SQLiteDatabase database = (SQLiteDatabase) cursor;
        // Events of the requested type are loaded first, and each other type fills only the room
        // that is left. With a limit of 100 and 70 loaded, the next type gets at most 30, and once
        // the total reaches 100 the loop stops.
        ArrayList eventsList = eventDatabase.loadEvents(database, eventKey, eventDatabase.config.getLimit());
        for (EventType key : EventType.values()) {
            if (key == eventKey.getType())
                continue;
            int maxResults = eventDatabase.config.getLimit() - eventsList.size();
            if (maxResults <= 0)
                break;
            eventsList.addAll(eventDatabase.loadEvents(database, eventKey.withType(key), maxResults));
        }
        HashMap metadataMap = new HashMap<>();
        String[] columns = new String[] { "event_id", "name", "value" };
        // Builds one IN clause over all loaded ids, such as "event_id IN (4,7,9)", so the metadata
        // for the whole batch comes from a single query.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int j = 0; j < eventsList.size(); j++) {
            PendingEvent event = (PendingEvent) eventsList.get(j);

            selection.append(event.getId());
            if (j < eventsList.size() - 1)
                selection.append(',');
        }
        selection.append(')');

        Cursor metadataCursor = database.query("event_metadata",
                columns, selection.toString(),
                null, null, null, null);
        EventDatabase.readCursor(metadataCursor, new AdAndTaskCallback(metadataMap));
        ListIterator iterator = eventsList.listIterator();
        // Events with no metadata rows stay as loaded. Each other event is rebuilt with its
        // name/value pairs added and replaced in place through iterator.set, which keeps the list
        // order.
        while(true) {
            PendingEvent eventWithKey;
            do {
                if (!iterator.hasNext())
                    return eventsList;
                eventWithKey = (PendingEvent)(iterator.next());
            } while (!metadataMap.containsKey(eventWithKey.getId()));
            Event.EventBuilder eventBuilder = eventWithKey.getEvent().toBuilder();
            Set<EventDatabase.MetadataRow> metadataRows = (Set<EventDatabase.MetadataRow>) metadataMap.get(eventWithKey.getId());
            Iterator<EventDatabase.MetadataRow> metadataIterator = metadataRows.iterator();
            while (metadataIterator.hasNext()) {
                EventDatabase.MetadataRow metadataRow = metadataIterator.next();
                eventBuilder.addMetadata(metadataRow.name, metadataRow.value);
            }
            long id = eventWithKey.getId();
            EventKey rowKey = eventWithKey.getKey();
            Event event = eventBuilder.build();
            iterator.set(new EventRecord(id, rowKey, event));
        }
    }

    @Override
    public final Object execute() {
        ProfileFormState formState = (ProfileFormState) this.helper;
        EventKey key = (EventKey) this.key;
        return formState.eventStore.loadEventKeys(key);
    }

    @Override
    public final void onResponse(Object reply) {
        ParamSyncManager syncManager = (ParamSyncManager) this.helper;
        String paramKey = (String) this.key;
        String response = (String) reply;
        try {
            // The reply is decoded, then decrypted, and counts as success if the plain text
            // contains "200" or "success" anywhere.
            String decryptedResponse = ParamEncryptUtil.getDecryptString(ParamEncryptUtil.decode(response));
            if (decryptedResponse.contains("200") || decryptedResponse.contains("success")) {
                syncManager.removeFailedParam(paramKey);
            }
            
            // The key leaves retryingKeys after any reply that decrypts, so a later retry can
            // resend it. If decoding throws, the key stays marked as retrying.
            syncManager.retryingKeys.remove(paramKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EventLoadTask(Object helper, Object key) {
        this.helper = helper;
        this.key = key;
    }
}
