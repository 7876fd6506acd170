// Stands in for Kotlin's kotlin.collections.MapsKt: a hash map capacity for an expected size.
package s1;

public final class MapsKt {
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < 1073741824 ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
