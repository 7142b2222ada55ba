// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (library piece, not rebuilt)
package app.crash;

import java.io.File;

public class CrashReport {
    public String sessionId;
    public File reportFile;

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
