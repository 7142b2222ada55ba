// Stand-in for the Facebook SDK's ANR InstrumentData (library piece, not rebuilt)
package reports;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

/** One report file: JSON with "callstack" and "timestamp" (seconds), plus "reason", "app_version". */
public class AnrReport implements Comparable<AnrReport> {
    public final File file;
    public JSONObject json;

    public AnrReport(File file) {
        this.file = file;
        try {
            json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            json = null;
        }
    }

    public boolean isValid() {
        return json != null && json.has("callstack") && json.has("timestamp");
    }

    /** Newest first. */
    @Override
    public int compareTo(AnrReport other) {
        return Long.compare(other.json.optLong("timestamp"), json.optLong("timestamp"));
    }

    @Override
    public String toString() {
        return json == null ? "" : json.toString();
    }
}
