// Stand-in for Firebase Perf's TransportManager (library piece).
package app.perf;

public class PerfInitTask {
    public void dispatch(Object payload, Object state) {
    }
}
