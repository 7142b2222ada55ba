// Stand-in for Firebase Perf's PerfSession (library piece, not rebuilt)
package sessions;

public class SessionInfo {
}
