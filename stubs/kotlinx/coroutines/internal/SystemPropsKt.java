// Stand-in for kotlinx.coroutines' system property helpers; compile-only, no job reaches it.
package kotlinx.coroutines.internal;

public class SystemPropsKt {
    public static int systemProp(String name, int defaultValue, int min, int max, int mask) {
        // Always the default in this stub; kotlinx reads the system property and throws when it
        // lies outside min to max.
        return defaultValue;
    }
}
