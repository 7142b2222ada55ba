// Stand-in for FirebaseInstallations (library piece, not rebuilt)
package l7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class eb_2 {
    public static final Object df = new Object();
    public g6.tc_2 qm;
    public Store eb = new Store();
    public Utils rv = new Utils();
    public final Set ah = new HashSet();
    public String pj;

    // Registers the installation with the server.
    public n7.qm_2 uz(n7.qm_2 entry) throws tc_2 {
        // This hands back the entry unchanged and makes no server call, unlike
        // FirebaseInstallations.
        return entry;
    }

    // Refreshes the auth token.
    public n7.qm_2 eb(n7.qm_2 entry) throws tc_2 {
        return entry;
    }

    // Fails the pending listeners.
    public void il(Exception e) {
    }

    // Completes the pending listeners.
    public void ok(n7.qm_2 entry) {
    }

    public Task getId() {
        return Tasks.forResult(pj);
    }

    // getToken
    public Task qm() {
        return Tasks.forResult(null);
    }

    // Its PersistedInstallation.
    public static class Store {
        public n7.qm_2 entry = new n7.qm_2();

        public n7.qm_2 eb() {
            return entry;
        }

        public void wn(n7.qm_2 entry) {
            this.entry = entry;
        }
    }

    // Its Utils: whether the token needs a refresh.
    public static class Utils {
        public boolean qm(n7.qm_2 entry) {
            // A token never needs a refresh here, while the real check looks at expiry.
            return false;
        }
    }
}
