/*
 * Each method reads the two stored objects as its callback needs. They are a fragment and previous
 * coordinates for a location response, or a sync manager and key for a request error. They can
 * also be two ready listeners to notify, a form state and pending profiles to submit, or an event
 * database and key for an existence check.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branevo.extrefastvpn.model.PersonalInfo;

import app.ads.TaskRunnable;
import app.net.ParamSyncManager;

import components.ResultWrapper;
import components.TaskSupport;
import events.EventKey;
import eventstore.EventDatabase;
import sync.AdRequests;
import upload.ProfileFormState;

/**
 * Holds two objects and handles several unrelated callbacks with them;
 * which callback is used decides what the two objects are.
 */
@SuppressWarnings ("all")
public final class CompositeCallback implements Response.Listener, AdRequests.AdRequestListener, TaskSupport.ReadyListener, Response.ErrorListener, EventDatabase.ResultFunction
{
    public final Object first;

    public final Object second;

    public CompositeCallback(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResponse(Object o)
    {
        String prevLatLong = (String) second;
        String responseText = (String) o;
        AdFragment fragment = (AdFragment) first;
        PersonalInfo parsedLocation;
        try {
            parsedLocation = JSON.parseObject (responseText, PersonalInfo.class);
            // latLon is set at once only when the previous coordinates are empty. The new
            // "lat,lon" string, for example "48.85,2.35" for lat 48.85 and lon 2.35, is posted to
            // the fragment either way. A null previous string or unparsable text ends in the
            // catch.
            if(prevLatLong.length () == 0) fragment.latLon = parsedLocation.getLat () + "," + parsedLocation.getLon ();
            String newLatLong = parsedLocation.getLat () + "," + parsedLocation.getLon ();
            fragment.mainHandler.post (new TaskRunnable (1, fragment, newLatLong));
        }catch(Exception e)
        {
            e.printStackTrace ();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        ParamSyncManager syncManager = (ParamSyncManager) first;
        String pendingKey = (String) second;
        try {
            // Drops the key from the manager's retrying set; nothing else is done with the error.
            syncManager.retryingKeys.remove (pendingKey);
        }catch(Exception e)
        {
            e.printStackTrace ();
        }
    }

    @Override
    public void onReady(ResultWrapper result)
    {
        TaskSupport.ReadyListener left = (TaskSupport.ReadyListener) first;
        TaskSupport.ReadyListener right = (TaskSupport.ReadyListener) second;

        // Left is notified before right; if left throws, right is not called.
        left.onReady(result);
        right.onReady(result);
    }

    @Override
    public Object execute()
    {
        ProfileFormState formState = (ProfileFormState) first;
        Iterable pendingProfiles = (Iterable) second;

        formState.submitter.submit(pendingProfiles);
        return null;
    }

    @Override
    public Object apply(Object input)
    {
        EventDatabase eventDatabase = (EventDatabase) first;
        EventKey eventKey = (EventKey) second;
        SQLiteDatabase writableDatabase = (SQLiteDatabase) input;
        Boolean found = false;
        Long eventId = EventDatabase.findEventId(writableDatabase, eventKey);
        // With no id for the key the answer is false without a query. Otherwise it checks for any
        // events row whose context_id equals that id, and try-with-resources closes the cursor.
        if (eventId == null) {
            return found;
        }
        try (Cursor cursor = eventDatabase.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{eventId.toString()})) {
            found = cursor.moveToNext();
        }
        return found;
    }
}
