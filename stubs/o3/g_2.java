// Stand-in for renamed Kotlin string helpers: s0 checks a split limit; the rest are compile-only,
// no job reaches them.
package o3;

import java.util.List;

public class g_2 {
    public static void s0(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    public static String z0(String text, String delimiter, String missing) {
        return null;
    }

    public static int l0(String text, String part, int start, boolean ignoreCase, int mask) {
        return 0;
    }

    public static int n0(String text, String part, int start, int mask) {
        return 0;
    }

    public static List t0(String text, String[] delimiters) {
        return null;
    }
}
