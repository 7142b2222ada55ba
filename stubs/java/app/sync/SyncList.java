// Stand-in for Firebase's components.LazySet (library piece).
package app.sync;

import java.util.Set;

import app.result.ResultWrapper;

public class SyncList {
    public Set<Object> values;
    public Set<ResultWrapper> pending;
}
