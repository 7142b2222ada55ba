// Stand-in for a Firebase fetch call (library piece, not rebuilt)
package app.config;

public class ConfigFetcher {
    public Object fetch() {
        return null;
    }
}
