// Stand-in for the Facebook SDK's data-processing restriction check (library piece, not rebuilt)
package config;

public final class ReportingSettings {
    public static boolean disabled;

    public static boolean isReportingDisabled() {
        return disabled;
    }
}
