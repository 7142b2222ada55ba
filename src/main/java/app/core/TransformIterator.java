/*
 * Adapts another iterator by passing each element from next through the subclass's transform.
 * hasNext and remove go straight to the wrapped iterator, so remove acts on the source.
 */
package app.core;

import java.util.Iterator;

public abstract class TransformIterator implements Iterator
{
    public final Iterator delegate;

    public TransformIterator(Iterator iterator)
    {
	delegate = iterator;
	// Null check, so a null iterator fails at construction.
	iterator.getClass();
    }

    public final boolean hasNext()
    {
	return delegate.hasNext();
    }

    public final Object next()
    {
	return transform(delegate.next());
    }

    public abstract Object transform(Object object);

    public final void remove()
    {
	delegate.remove();
    }
}
