// Stand-in for the Kotlin standard library's char helpers (isWhitespace).
package chars;

public final class CharUtil {
    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
