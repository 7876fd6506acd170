package app.collections;

import java.util.Iterator;

import app.markers.ReadOnlyMarker;
import app.text.TextSequence;

/**
 * Wraps an ElementSequence so it can be used as a java.lang.Iterable, for example in a for-each
 * loop.
 */
public final class IterableView implements Iterable, ReadOnlyMarker {
    public final ElementSequence source;

    public IterableView(TextSequence textSequence) {
        this.source = textSequence;
    }

    @Override
    public final Iterator iterator() {
        // Each call starts a new iteration of the source.
        return this.source.iterator();
    }
}
