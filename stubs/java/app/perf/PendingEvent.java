// Stand-in for Firebase Perf's PendingPerfEvent (library piece).
package app.perf;

public class PendingEvent {
    public Object payload;
    public Object state;
}
