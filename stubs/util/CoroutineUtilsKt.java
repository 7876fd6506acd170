// Stand-in for a renamed Koin definition key helper; compile-only, no job reaches it.
package util;

public class CoroutineUtilsKt {
    public static String mappingKey(Object source, Object name, Object index) {
        return null;
    }
}
