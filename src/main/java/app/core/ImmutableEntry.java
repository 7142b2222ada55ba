/*
 * A map entry whose key and List value are fixed at construction. setValue always throws
 * UnsupportedOperationException, so the pair cannot be changed through the entry.
 */
package app.core;

import java.io.Serializable;
import java.util.List;

public final class ImmutableEntry extends BaseMapEntry implements Serializable
{
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object object, List list)
    {
	key = object;
	value = list;
    }

    public final Object getKey()
    {
	return key;
    }

    public final Object getValue()
    {
	return value;
    }

    public final Object setValue(Object object)
    {
	throw new UnsupportedOperationException();
    }
}
