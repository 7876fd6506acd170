package app.collections;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import kotlin.jvm.internal.markers.KMappedMarker;
import app.text.TextSequence;

/**
 * Wraps a Sequence so it can be used as a java.lang.Iterable, for example in a for-each
 * loop.
 */
public final class IterableView implements Iterable, KMappedMarker {
    public final Sequence source;

    public IterableView(TextSequence textSequence) {
        this.source = textSequence;
    }

    @Override
    public final Iterator iterator() {
        // Each call starts a new iteration of the source.
        return this.source.iterator();
    }
}
