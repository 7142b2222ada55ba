/*
 * Forwards each ExecutorService call it overrides straight to one wrapped executor and adds no
 * queuing or state of its own. toString appends the wrapped executor's string in brackets to the
 * zzftc text.
 */
package app.core;

import com.google.android.gms.internal.ads.zzftc;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends zzftc
{
    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService executorservice)
    {
	delegate = executorservice;
	// The getClass call works as a null check, so a null executor makes construction throw
	// NullPointerException.
	executorservice.getClass();
    }

    public final String toString()
    {
	return super.toString() + "[" + String.valueOf(delegate) + "]";
    }

    public final boolean awaitTermination(long l, TimeUnit timeunit)
	throws InterruptedException
    {
	return delegate.awaitTermination(l, timeunit);
    }

    public final void execute(Runnable runnable)
    {
	delegate.execute(runnable);
    }

    public final boolean isShutdown()
    {
	return delegate.isShutdown();
    }

    public final boolean isTerminated()
    {
	return delegate.isTerminated();
    }

    public final void shutdown()
    {
	delegate.shutdown();
    }

    public final List shutdownNow()
    {
	return delegate.shutdownNow();
    }
}
