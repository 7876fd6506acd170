// Stand-in for a renamed AndroidX array-backed collection; compile-only, no job reaches it.
package collection;

public class IndexedArray {
    public int size;
    public Object[] values = new Object[0];
}
