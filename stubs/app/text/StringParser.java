// Stand-in for a renamed Kotlin string parsing helper; compile-only, no job reaches it.
package app.text;

public class StringParser {
    public static Long toLongOrNull(String text) {
        return null;
    }
}
