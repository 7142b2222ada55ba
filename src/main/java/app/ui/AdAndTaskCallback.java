/*
 * Acts as one callback object for several unrelated APIs: native ad loads, event-database cursor
 * functions, event receivers, task continuations and failure listeners. Every method casts the
 * single target to the type it needs, so the target must match the callback the instance is
 * registered for. A mismatch throws ClassCastException, which only the ad handler catches.
 */
package app.ui;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;

import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import activation.ActivationContinuation;
import app.tasks.RetryRunnable;
import breadcrumbs.CallbackHolder;
import configcache.ConfigSnapshot;
import configfetch.ConfigActivator;
import eventstore.EventDatabase;
import receivers.EventReceiver;
import sync.AdRequests;
import upload.ProfileFormState;

@SuppressWarnings ("all")
public final class AdAndTaskCallback implements NativeAd.OnNativeAdLoadedListener, AdRequests.AdRequestListener, EventDatabase.ResultFunction, EventReceiver, Continuation, OnFailureListener, SuccessContinuation
{
    public final Object target;

    public AdAndTaskCallback(Object target)
    {
        this.target = target;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd)
    {
        AdFragment fragment = (AdFragment) target;
        try {
            Activity activity = MainActivity.instance;
            // The ad view is inflated through MainActivity.instance, so the ad is placed only
            // while that activity is alive and not being recreated.
            boolean activityAlive = activity != null && !activity.isDestroyed() && !activity.isChangingConfigurations() && !activity.isFinishing();
            if (!activityAlive)
            {
                // The new ad is never shown, so it is released; the fragment keeps the one it
                // holds, which its onDestroy releases.
                nativeAd.destroy();
                fragment.adLoadSkipped = true;
            }
            else
            {
                // The old ad is destroyed before the new one takes its place, so the fragment
                // holds one live ad at a time.
                NativeAd previousAd = fragment.nativeAd;
                if (previousAd != null)
                {
                    previousAd.destroy();
                }
                fragment.mainHandler.post(new RetryRunnable(2, fragment, nativeAd));
                fragment.nativeAd = nativeAd;
                NativeAdView adView = (NativeAdView) MainActivity.instance.getLayoutInflater().inflate(R.layout.large_native_layout, null);
                fragment.populateNativeAdView(nativeAd, adView);
                // Clearing the frame first keeps a single ad view in it across repeated loads.
                fragment.binding.nativeFrame.removeAllViews();
                fragment.binding.nativeFrame.addView(adView);
            }
        }catch(Exception e)
        {
            // Failures are only logged; by this point the new ad may already be stored in
            // fragment.nativeAd.
            e.printStackTrace ();
        }
    }

    @Override
    public Object apply(Object input)
    {
        Map<Long, Set<EventDatabase.Row>> dataMap = (Map<Long, Set<EventDatabase.Row>>) target;
        Cursor cursor = (Cursor) input;
        // Groups rows by the long in column 0, adding a Row built from columns 1 and 2 to that
        // key's set and creating the set the first time a key appears. For example, rows (5,a,b),
        // (5,c,d), (7,e,f) give key 5 two rows and key 7 one. The map holds the result; null is
        // returned.
        while (cursor.moveToNext())
        {
            Long key = cursor.getLong(0);
            Set<EventDatabase.Row> rows = dataMap.get(key);

            if (rows == null)
            {
                rows = new HashSet<>();
                dataMap.put(key, rows);
            }

            rows.add(new EventDatabase.Row(cursor.getString(1), cursor.getString(2)));
        }

        return null;
    }

    @Override
    public void onEvent(Bundle args)
    {
        CallbackHolder callbackHolder = (CallbackHolder) target;
        // Forwards the bundle unchanged; the holder's dispatcher must already be set.
        callbackHolder.dispatcher.onEvent(args);
    }

    @Override
    public Object then(Task task)
    {
        TaskCompletionSource source = (TaskCompletionSource) target;
        // Copies the task's outcome into the source. A cancelled task has no exception and
        // completes nothing here. An already completed source ignores both calls, so the first
        // outcome wins.
        if (task.isSuccessful())
        {
            source.trySetResult(task.getResult());
        }
        else if (task.getException() != null)
        {
            source.trySetException(task.getException());
        }
        return null;
    }

    @Override
    public void onFailure(Exception e)
    {
        RemoteConfigManager manager = (RemoteConfigManager) target;
        RemoteConfigManager.wn(manager, e);
    }

    @Override
    public Object execute()
    {
        ProfileFormState formState = (ProfileFormState) target;
        formState.form.clear ();
        return null;
    }

    @Override
    public Task then(Object result)
    {
        ConfigActivator activator = (ConfigActivator) target;
        // Both loads start at once, and whenAllComplete finishes even if one fails, so
        // ActivationContinuation runs on the activator's executor with both tasks in hand.
        Task<ConfigSnapshot> firstTask = activator.first.load ();
        Task<ConfigSnapshot> secondTask = activator.second.load ();
        return Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(activator.executor, new ActivationContinuation(activator, firstTask, secondTask));
    }
}
