/*
 * Gives two ways to run work. execute hands each runnable to a SerialExecutor wrapped around the
 * supplied ExecutorService, so tasks run one at a time, in submission order, on that service's
 * threads. mainExecutor posts runnables to a handler on the main looper.
 */
package app.exec;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import androidx.work.impl.utils.SerialExecutor;

public final class MainThreadRunner implements TaskRunner {
    public final SerialExecutor serialExecutor;
    public final Handler mainHandler;
    public final Executor mainExecutor;

    public MainThreadRunner(ExecutorService executorService) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainExecutor = new Executor() {
            @Override
            public final void execute(Runnable r) {
                MainThreadRunner.this.mainHandler.post(r);
            }
        };
        this.serialExecutor = new SerialExecutor(executorService);
    }

    public final void execute(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }
}
