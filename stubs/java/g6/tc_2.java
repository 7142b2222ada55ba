// Stand-in for FirebaseApp (library piece, not rebuilt)
package g6;

import android.content.Context;

public class tc_2 {
    public Context qm;
    public Options eb = new Options();

    // Checks that the app is not deleted.
    public void qm() {
    }

    // FirebaseOptions: wn is the application id.
    public static class Options {
        public String wn;
    }
}
