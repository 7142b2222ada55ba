// Stand-in for Crashlytics' Logger (library piece, not rebuilt)
package logging;

import android.util.Log;

public class CrashLogger {
    public static final CrashLogger instance = new CrashLogger();

    public void log(String text) {
        Log.d("FirebaseCrashlytics", text);
    }

    public void logWarning(String text, Throwable error) {
        Log.w("FirebaseCrashlytics", text, error);
    }
}
