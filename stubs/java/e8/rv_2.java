// Stand-in for FirebaseRemoteConfigFetchThrottledException (library piece, not rebuilt)
package e8;

public class rv_2 extends Exception {
    public rv_2(String message) {
        super(message);
    }
}
