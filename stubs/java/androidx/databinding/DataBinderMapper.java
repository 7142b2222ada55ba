// Stand-in for the data-binding runtime's DataBinderMapper (library piece, not rebuilt)
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
