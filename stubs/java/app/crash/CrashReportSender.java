// Stand-in for Crashlytics' SessionReportingCoordinator (library piece, not rebuilt)
package app.crash;

public class CrashReportSender {
}
