// Stand-in for renamed Kotlin string helpers; compile-only, no job reaches it.
package o3;

import java.util.List;

public class g_2 {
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
