// Stand-in for datatransport's Logging (library piece, not rebuilt)
package logging;

public final class LogTags {
    public static String tagFor(String name) {
        return "TRuntime." + name;
    }
}
