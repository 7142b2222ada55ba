// Stand-in for Crashlytics' executors (library piece, not rebuilt)
package app.crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
