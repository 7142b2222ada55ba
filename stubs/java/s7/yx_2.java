// Stand-in for Firebase Perf's LogSourceName flag (library piece, not rebuilt)
package s7;

import java.util.HashMap;
import java.util.Map;

public class yx_2 {
    public static yx_2 qm;
    public static final Map<Long, String> wn = new HashMap<>();
}
