// Stand-in for protobuf's SmallSortedMap (library piece, not rebuilt)
package app.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The first arraySize entries are kept in a list, the rest in overflowEntries. */
public class FieldMap {
    public final int arraySize;
    public final List<Map.Entry<Object, Object>> arrayEntries = new ArrayList<>();
    public Map<Object, Object> overflowEntries = new LinkedHashMap<>();
    public boolean immutable;

    public FieldMap(int arraySize) {
        this.arraySize = arraySize;
    }

    public int getArrayEntryCount() {
        return arrayEntries.size();
    }

    public void makeImmutable() {
        if (!immutable) {
            overflowEntries = Collections.unmodifiableMap(overflowEntries);
            immutable = true;
        }
    }

    public Object put(Object key, Object value) {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        for (Map.Entry<Object, Object> entry : arrayEntries) {
            if (entry.getKey().equals(key)) {
                return entry.setValue(value);
            }
        }
        // Unlike protobuf's SmallSortedMap, which keeps keys sorted and moves its largest array
        // entry to a sorted overflow when full, this keeps insertion order and sends later keys
        // straight to overflow.
        if (arrayEntries.size() < arraySize) {
            arrayEntries.add(new AbstractMap.SimpleEntry<>(key, value));
            return null;
        }
        return overflowEntries.put(key, value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldMap && arrayEntries.equals(((FieldMap) o).arrayEntries)
                && overflowEntries.equals(((FieldMap) o).overflowEntries);
    }

    @Override
    public int hashCode() {
        return arrayEntries.hashCode() * 31 + overflowEntries.hashCode();
    }
}
