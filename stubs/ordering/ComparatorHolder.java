// Stand-in for a renamed Guava sorted collection base; compile-only, no job reaches it.
package ordering;

import java.util.Comparator;

public class ComparatorHolder {
    public Comparator comparator;
}
