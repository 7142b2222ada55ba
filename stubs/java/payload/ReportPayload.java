// Stand-in for Crashlytics' CrashlyticsReport (library piece, not rebuilt)
package payload;

public class ReportPayload {
}
