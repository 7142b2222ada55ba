// Stand-in for Firebase Perf's AndroidLogger (library piece, not rebuilt)
package perflog;

public class PerfLogger {
}
