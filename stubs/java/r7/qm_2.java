// Stand-in for Firebase Perf's AppStateMonitor (library piece, not rebuilt)
package r7;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class qm_2 {
    private static final qm_2 INSTANCE = new qm_2();
    public final Set<WeakReference> il = new HashSet<>();

    public static qm_2 qm() {
        return INSTANCE;
    }
}
