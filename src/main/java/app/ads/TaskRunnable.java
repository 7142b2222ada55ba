/*
 * Runs one of several unrelated jobs chosen by kind. Each job casts first and second to the types
 * that kind expects, so a mismatched pair fails with ClassCastException at run time. Callers must
 * build the pair to match the kind. Kinds 0 to 6 are named cases; every other value falls to the
 * default case, a performance-event dispatch.
 */
package app.ads;

import android.os.StrictMode;
import android.view.View;

import host.ActivityContext;
import app.callbacks.ActionClickListener;
import app.data.ServerRepository;
import app.dialog.NoInternetDialog;
import app.entries.ServerEntry;
import app.items.ServerItem;
import app.perf.PendingEvent;
import app.perf.PerfInitTask;
import app.result.ResultWrapper;
import app.sync.SyncList;
import app.ui.AdFragment;
import app.ui.binding.FailedViewBinding;
import app.util.PriorityRunnable;
import app.util.SafeRunner;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class TaskRunnable implements Runnable {

    /**
     * First and second have no fixed type; their meaning depends entirely on kind.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Loads an app-open ad for the splash screen using the model's first param as the
                // ad unit.
                OpenBillingManager manager = (OpenBillingManager) first;
                ActivityContext activity = (ActivityContext) second;
                try {
                    AppOpenAd.load(manager.context, manager.model.getParam1(), new AdRequest.Builder().build(), new AppOpenLoadCallback2(manager, activity));
                } catch (Exception e) {
                    // If the load call itself throws, the splash screen is routed with result 3 so
                    // it does not wait on a callback that may never come.
                    e.printStackTrace();
                    ((SplashActivity) activity).routeByResult(3);
                }
                return;
            case 1:
                AdFragment fragment = (AdFragment) first;
                String ipAddress = (String) second;
                // The map_host string is formatted with the IP address and loaded into the
                // fragment's web view.
                fragment.binding.webView.loadUrl(fragment.context.getString(R.string.map_host, ipAddress));
                return;
            case 2:
                NoInternetDialog dialog = (NoInternetDialog) first;
                FailedViewBinding b = (FailedViewBinding) second;
                try {
                    b.icon.setVisibility(View.VISIBLE);
                    // Shows the retry icon and binds it to action 4 of the no-internet dialog; any
                    // view error is printed.
                    b.icon.setOnClickListener(new ActionClickListener(dialog, 4));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                SyncList syncList = (SyncList) first;
                ResultWrapper wrapper = (ResultWrapper) second;
                // Runs under the list's lock. While values is null, wrappers are queued in pending
                // unresolved; once values exists, each wrapper's result is added directly.
                synchronized (syncList) {
                    if (syncList.values == null)
                        syncList.pending.add(wrapper);
                    else
                        syncList.values.add(wrapper.get());
                }
                return;
            case 4:
                PriorityRunnable priorityRunnable = (PriorityRunnable) first;
                Runnable r = (Runnable) second;
                // Priority and thread policy are set on the running thread before r runs, so r
                // executes under them.
                android.os.Process.setThreadPriority(priorityRunnable.priority);
                StrictMode.ThreadPolicy threadPolicy = priorityRunnable.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy in place.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                r.run();
                return;
            case 5:
                Runnable r2 = (Runnable) first;
                SafeRunner.Callback errorHandler = (SafeRunner.Callback) second;
                try {
                    r2.run();
                } catch (Exception e) {
                    ((SafeRunner.ErrorHandler) errorHandler).onError(e);
                    throw e;
                }
                return;
            case 6:
                ServerRepository itemRepository = (ServerRepository) first;
                ServerEntry serverEntry = (ServerEntry) second;
                // Reads a server item for the entry; a null result is skipped, so items holds only
                // successful reads.
                ServerItem serverItem = itemRepository.readItem(serverEntry);
                if (serverItem != null) {
                    itemRepository.items.add(serverItem);
                }
                return;
            default:
                // Any kind not listed above lands here and forwards the pending event's payload
                // and state to the perf task.
                PerfInitTask perfTask = (PerfInitTask) first;
                PendingEvent event = (PendingEvent) second;
                perfTask.dispatch(event.payload, event.state);
        }
    }
}
