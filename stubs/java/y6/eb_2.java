// Stand-in for Crashlytics' CrashlyticsReportPersistence (library piece, not rebuilt)
package y6;

public class eb_2 {
    // Length of the event-file name prefix.
    public static final int tc = 15;
}
