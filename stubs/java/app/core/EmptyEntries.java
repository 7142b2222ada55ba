// Stand-in for protobuf SmallSortedMap's EmptySet (library piece, not rebuilt)
package app.core;

import java.util.Collections;

public final class EmptyEntries {
    public static final Iterable<Object> ITERABLE = Collections.emptySet();
}
