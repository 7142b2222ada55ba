/*
 * Groups callbacks for analytics wiring, event-store upkeep, task coordination and ad revenue,
 * each reading the single target as the type it needs. onReady registers a listener holder with
 * the analytics connector and publishes a listener set and dispatcher to the shared callback
 * holder. The database function resets dropped-event records, and the continuations release a
 * latch or wrap a stored response. onPaidEvent pairs ad revenue with a pending impression report.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import adapters.ListenerAdapter;
import analytics.AnalyticsConnector;
import analytics.Registration;
import breadcrumbs.CallbackHolder;
import breadcrumbs.ListenerHolder;
import components.ResultWrapper;
import components.TaskSupport;
import events.EventKey;
import eventstore.EventDatabase;
import handlers.AdCallback;
import logging.CrashLogger;
import receivers.ListenerDispatcher;
import receivers.ListenerSet;
import sync.AdRequests;
import upload.SubmitState;

@SuppressWarnings ("all")
public final class AnalyticsCallback implements TaskSupport.ReadyListener, EventDatabase.ResultFunction, AdRequests.AdRequestListener, Continuation, SuccessContinuation, OnPaidEventListener
{
    public final Object target;

    public AnalyticsCallback(Object target)
    {
        this.target = target;
    }

    @Override
    public void onReady(ResultWrapper result)
    {
        CallbackHolder callbackHolder = (CallbackHolder) target;
        CrashLogger logger = CrashLogger.instance;
        logger.log("AnalyticsConnector now available.");
        // result.get() must hold an AnalyticsConnector; the holder is built before registering so
        // the same one can be passed to either origin.
        AnalyticsConnector connector = (AnalyticsConnector) result.get();
        ListenerAdapter adapter = new ListenerAdapter(connector, 9);
        ListenerHolder holder = new ListenerHolder();
        // The "clx" origin is tried first and "crash" only if that returns null.
        Registration registration = connector.register("clx", holder);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registration = connector.register("crash", holder);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }

        // Listeners are installed only after a successful registration. The existing callbacks are
        // copied and the set and dispatcher stored on both holders inside one block locked on the
        // callback holder, so code locking that holder sees them change together.
        if (registration != null) {
            logger.log("Registered Firebase Analytics listener.");
            ListenerSet set = new ListenerSet();
            ListenerDispatcher dispatcher = new ListenerDispatcher(adapter, TimeUnit.MILLISECONDS);
            synchronized (callbackHolder)
            {
                for (AdCallback callback : (ArrayList<AdCallback>) callbackHolder.callbacks)
                {
                    set.add(callback);
                }
                holder.listeners = set;
                holder.dispatcher = dispatcher;
                callbackHolder.listeners = set;
                callbackHolder.dispatcher = dispatcher;
            }
        }else {
            logger.logWarning("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public Object apply(Object arg)
    {
        EventDatabase eventDatabase = (EventDatabase) target;
        SQLiteDatabase database = (SQLiteDatabase) arg;
        // Both statements run on the database passed in: every dropped-event row is deleted and
        // the metrics upload time is set to the clock's current value.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventDatabase.clock.now()).execute();
        return null;
    }

    @Override
    public Object then(Task task)
    {
        CountDownLatch latch = (CountDownLatch) target;
        // Counts down whatever the task's outcome, so a thread waiting on the latch is released on
        // failure too.
        latch.countDown();
        return null;
    }

    @Override
    public Task then(Object input)
    {
        com.google.firebase.remoteconfig.internal.qm_2.qm_3 fetchResponse = (com.google.firebase.remoteconfig.internal.qm_2.qm_3) target;
        // Ignores the input and returns an already completed task holding the stored response.
        return Tasks.forResult(fetchResponse);
    }

    @Override
    public void onPaidEvent(AdValue value)
    {
        AdFragment fragment = (AdFragment) target;
        fragment.pendingAdValue = value;
        // The flag is cleared before reporting, so a later paid event does not report again unless
        // the flag is set anew; pendingAdValue is updated either way.
        if(fragment.impressionPending)
        {
            fragment.impressionPending = false;
            fragment.reportAdShown(fragment.billingModel);
        }
    }

    @Override
    public Object execute()
    {
        SubmitState state = (SubmitState) target;
        for (EventKey key : state.events.keys())
        {
            // Each key in the events collection is submitted once with a count of 1.
            state.store.submit(key, 1);
        }
        return null;
    }
}
