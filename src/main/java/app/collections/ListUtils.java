/*
 * Collects a Kotlin Sequence into a List, using Kotlin's shared empty and single-element lists for
 * the smallest cases.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public abstract class ListUtils extends ReadOnlyCollection {
    public static final List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        // Zero elements give emptyList, one gives listOf, and two or more give a new ArrayList in
        // iteration order.
        if (!iterator.hasNext()) {
            return CollectionsKt.emptyList();
        }
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return CollectionsKt.listOf(first);
        }
        ArrayList list = new ArrayList();
        list.add(first);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
