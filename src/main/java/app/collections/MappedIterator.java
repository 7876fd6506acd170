/*
 * Steps through the source iterator and applies the owner's transform to each element as next is
 * called, so the transform runs once per element read.
 */
package app.collections;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class MappedIterator implements Iterator, KMappedMarker {
    public final Iterator inner;
    public final MappedCollection owner;

    public MappedIterator(MappedCollection mappedCollection) {
        this.owner = mappedCollection;
        this.inner = mappedCollection.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public final Object next() {
        return this.owner.transform.invoke(inner.next());
    }

    @Override
    public final void remove() {
        // Removal is always refused; the view is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
