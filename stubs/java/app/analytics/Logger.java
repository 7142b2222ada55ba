// Stand-in for Firebase Perf's AndroidLogger (library piece).
package app.analytics;

public class Logger {
}
