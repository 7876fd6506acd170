// Stand-in for a renamed Guava natural ordering; compile-only, no job reaches it.
package ordering;

import java.util.Comparator;

public class NaturalOrderComparator {
    public static final Comparator INSTANCE = Comparator.naturalOrder();
}
