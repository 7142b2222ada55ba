// Stand-in for Firebase Perf's Timer (library piece).
package app.entries;

public class ServerEntry {
}
