// Stand-in for a renamed Guava sorted iterable; compile-only, no job reaches it.
package ordering;

public interface SortedIterable {
}
