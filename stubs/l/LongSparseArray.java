// Stand-in for a renamed AndroidX long-keyed sparse array; compile-only, no job reaches it.
package l;

public class LongSparseArray {
    public LongSparseArray clone() {
        return null;
    }
}
