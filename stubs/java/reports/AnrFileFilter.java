// Stand-in for the Facebook SDK's ANR report file filter (library piece, not rebuilt)
package reports;

import java.io.FilenameFilter;

public final class AnrFileFilter {
    public static final FilenameFilter FILTER = (dir, name) -> name.matches("anr_log_[0-9]+\\.json");
}
