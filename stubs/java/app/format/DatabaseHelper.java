// Stand-in for datatransport's Encoding (library piece, not rebuilt)
package app.format;

public class DatabaseHelper {
    public final String name;

    public DatabaseHelper(String name) {
        this.name = name;
    }
}
