// Stand-in for Firebase's CustomThreadFactory (library piece).
package app.util;

import android.os.StrictMode;

public class PriorityRunnable {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
