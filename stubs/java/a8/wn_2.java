// Stand-in for Firebase Perf's PendingPerfEvent (library piece, not rebuilt)
package a8;

public class wn_2 {
}
