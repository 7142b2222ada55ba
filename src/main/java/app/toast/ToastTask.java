/*
 * Runnable that holds a toast's text and context; running it shows message briefly, with target
 * used as the Activity.
 */
package app.toast;

import android.app.Activity;
import android.widget.Toast;

// Shows a short toast on the activity; kind 0 is the server list, 1 the app list (same action).
public final class ToastTask implements Runnable {
    public final Object target;
    public final String message;
    public final int kind;

    public ToastTask(int kind, Object target, String message) {
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        // target is cast only when run, so a target that is not an Activity throws
        // ClassCastException here rather than in the constructor.
        Toast.makeText((Activity) target, message, Toast.LENGTH_SHORT).show();
    }
}
