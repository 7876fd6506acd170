package app.collections;

import app.functions.Transform;

import java.util.Iterator;

/**
 * A lazy view: elements are transformed only while iterating, and nothing is cached.
 */
public final class MappedCollection implements ElementSequence {
    public final ElementSequence source;
    public final Transform transform;

    public MappedCollection(ElementSequence source, Transform transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        return new MappedIterator(this);
    }
}
