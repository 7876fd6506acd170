// Stand-in for a renamed kotlinx system properties holder; compile-only, no job reaches it.
package concurrent;

public class SystemInfo {
    public static int processorCount;
}
