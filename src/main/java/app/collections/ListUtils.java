package app.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.lists.EmptyListHolder;

public abstract class ListUtils extends ReadOnlyCollection {
    /**
     * Returns the shared empty list when the sequence has no elements and a singleton list for
     * exactly one; only two or more elements produce a fresh ArrayList.
     */
    public static final List toList(ElementSequence sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return EmptyListHolder.EMPTY;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return a2.b_2.S(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
