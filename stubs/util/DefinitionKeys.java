// Stand-in for a renamed Koin definition key helper; compile-only, no job reaches it.
package util;

public class DefinitionKeys {
    public static String mappingKey(Object source, Object name, Object index) {
        return null;
    }
}
