// Stand-in for a renamed AndroidX sparse array; compile-only, no job reaches it.
package l;

public class SparseArrayCompat {
    public SparseArrayCompat clone() {
        return null;
    }
}
