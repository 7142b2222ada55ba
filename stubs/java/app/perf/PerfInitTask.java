// Stand-in for Firebase Perf's TransportManager (library piece).
package app.perf;

import app.analytics.Logger;

public class PerfInitTask {
    public static Logger logger;

    public void dispatch(Object payload, Object state) {
    }
}
