// Stand-in for Firebase Perf's ConfigResolver (library piece, not rebuilt)
package s7;

import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.HashMap;
import java.util.Map;

public class qm_2 {
    private static final qm_2 INSTANCE = new qm_2();
    public RemoteConfigManager qm = new RemoteConfigManager();
    public Cache eb = new Cache();

    public static qm_2 tc() {
        return INSTANCE;
    }

    // The stored value of a flag.
    public b8.tc_2<String> rv(yx_2 flag) {
        b8.tc_2<String> value = new b8.tc_2<>();
        value.value = eb.values.get("com.google.firebase.perf.LogSourceName");
        return value;
    }

    // Its DeviceCacheManager.
    public static class Cache {
        public final Map<String, String> values = new HashMap<>();

        public void tc(String key, String value) {
            values.put(key, value);
        }
    }
}
