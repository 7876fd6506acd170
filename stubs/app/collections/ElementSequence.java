// Stand-in for a renamed Kotlin Sequence; compile-only, no job reaches it.
package app.collections;

import java.util.Iterator;

public interface ElementSequence {
    Iterator iterator();
}
