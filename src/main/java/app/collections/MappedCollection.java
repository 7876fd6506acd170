/*
 * Lazily maps a Sequence. Each iterator call starts a new MappedIterator over a fresh source
 * iterator, and transform runs only as elements are pulled.
 */
package app.collections;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class MappedCollection implements Sequence {
    public final Sequence source;
    public final Function1 transform;

    public MappedCollection(Sequence source, Function1 transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        return new MappedIterator(this);
    }
}
