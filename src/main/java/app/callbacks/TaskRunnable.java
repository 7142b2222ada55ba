/*
 * Runs one deferred task chosen by kind, casting target and payload to the types that task needs;
 * unlike the sibling runnables, the constructor takes kind first. The tasks cover a server-screen
 * message dialog, showing a loaded ad on a given activity, listening for paid events on a native
 * ad, a single-use value provider, delivering a bus event, completing a future from a Callable,
 * forcing a high-priority upload and recording an app start trace. Each run does one task and
 * returns.
 */
package app.callbacks;

import android.database.SQLException;
import android.util.Log;

import app.ads.InterstitialManager;
import app.ads.MainAdLoader;
import app.dialog.MessageDialog;
import app.ui.ConnectFragment;

import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.SelectServerActivity;
import com.branevo.extrefastvpn.activities.SplashActivity;
import com.branevo.extrefastvpn.billing.OpenBillingManager;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import concurrent.BaseFuture;
import deferred.OnceProvider;
import events.BusEvent;
import events.Subscriber;
import futures.CallFuture;
import inject.DeferredSource;
import inject.ValueSource;
import logging.LogTags;
import metrics.GaugeCallback;
import metrics.TraceDefs;
import payload.ReportPayload;
import proto.MessageBase;
import reports.ReportSender;
import runtime.Channel;
import runtime.ChannelTransport;
import runtime.LoginState;
import transport.EventTransport;
import transport.SendPriority;

// Shared runnable; kind selects which deferred task to run with target and payload.
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SelectServerActivity activity = (SelectServerActivity) target;
                String message = (String) payload;
                try {
                    // The old dialog is dismissed before it is replaced, so messageDialog only ever holds
                    // the dialog on screen.
                    if (activity.messageDialog != null) {
                        activity.messageDialog.dismiss();
                        activity.messageDialog = null;
                    }
                    MessageDialog messageDialog = new MessageDialog(activity.activity);
                    messageDialog.setTitleText(message);
                    messageDialog.setCancelable(true);
                    messageDialog.setNegativeButtonHidden(true);
                    // Pressing Ok runs ServerClickListener with kind 1.
                    messageDialog.setPositiveButton("Ok", true, new ServerClickListener(activity, 1));
                    activity.messageDialog = messageDialog;
                    messageDialog.show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                ((MainAdLoader) target).ad.show((MainActivity) payload);
                return;
            case 2:
                ((InterstitialManager) target).ad.show((MainActivity) payload);
                return;
            case 3:
                ((OpenBillingManager) target).ad.show((SplashActivity) payload);
                return;
            case 4:
                ConnectFragment fragment = (ConnectFragment) target;
                NativeAd nativeAd = (NativeAd) payload;
                // Only the listener is attached here; paid events are handled by MultiCallback
                // with kind 1.
                nativeAd.setOnPaidEventListener(new MultiCallback(fragment, 1));
                return;
            case 5:
                OnceProvider provider = (OnceProvider) target;
                ValueSource source = (ValueSource) payload;
                // The UNSET check fails fast on a second call; the swap below then happens under
                // the provider's lock.
                if (provider.current != OnceProvider.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredSource.Handler callback;
                // pendingHandler is read and cleared and the value stored in one locked step, so
                // only this call takes the handler.
                synchronized (provider) {
                    callback = provider.pendingHandler;
                    provider.pendingHandler = null;
                    provider.current = source;
                }
                // The handler is invoked after the lock is released, so its code does not run
                // while holding the provider's monitor.
                callback.onReady(source);
                return;
            case 6:
                ((Subscriber) ((Map.Entry) target).getKey()).receive((BusEvent) payload);
                return;
            case 7:
                final Callable callable = (Callable) target;
                final CallFuture.Completer completer = (CallFuture.Completer) payload;
                try {
                    Object data = callable.call();
                    CallFuture future = ((CallFuture.DefaultCompleter) completer).runner;
                    // A null result is replaced by BaseFuture.NULL_VALUE so that null in the
                    // future's value slot keeps meaning not yet completed.
                    if (data == null) {
                        data = BaseFuture.NULL_VALUE;
                    }
                    // The compare-and-set succeeds only while the value is still null, so if the
                    // future was already completed the result is dropped and complete is not
                    // called.
                    if (BaseFuture.ATOMIC.compareAndSetValue(future, null, data)) {
                        BaseFuture.complete(future);
                    }
                    return;
                } catch (Exception exc) {
                    ((CallFuture.DefaultCompleter) completer).fail(exc);
                    return;
                }
            case 8:
                ReportSender sender = (ReportSender) target;
                CountDownLatch countDownLatch = (CountDownLatch) payload;
                try {
                    EventTransport<ReportPayload> eventTransport = sender.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    // A forced upload at HIGHEST priority is only possible through
                    // ChannelTransport. Any other transport gets a warning log.
                    if (eventTransport instanceof ChannelTransport) {
                        Channel channel = ((ChannelTransport) eventTransport).channel.atPriority(priority);
                        LoginState.current().uploader.upload(channel, 1);
                    } else {
                        String tag = LogTags.tagFor("ForcedSender");
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", eventTransport));
                        }
                    }
                } catch (SQLException e) {
                }
                // The latch is counted down after the try, so a waiting thread is released after
                // an upload and also after an SQLException, which is swallowed.
                countDownLatch.countDown();
                return;
            default:
                // Kinds other than 0 to 8 land here: the payload builder is built, cast to
                // TraceDefs and passed with GaugeCallback.FOREGROUND_BACKGROUND.
                AppStartTrace appStartTrace = (AppStartTrace) target;
                MessageBase.Builder builder = (TraceDefs.TraceBuilder) payload;
                appStartTrace.rv.eb((TraceDefs) builder.build(), GaugeCallback.FOREGROUND_BACKGROUND);
                return;
        }
    }
}
