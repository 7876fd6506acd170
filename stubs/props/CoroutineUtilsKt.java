// Stand-in for a renamed kotlinx system property helper class; compile-only, no job reaches it.
package props;

public class CoroutineUtilsKt {
    public static int systemProp(String name, int defaultValue, int min, int max, int mask) {
        return defaultValue;
    }
}
