// Stand-in for the crash reporter's JSON object pool; compile-only, no job reaches it.
package json;

public class ObjectPool {
    public ObjectPool(int size) {
    }
}
