// Stand-in for the Kotlin standard library's string helpers (trim, isBlank).
package text;

public final class TextUtil {
    public static CharSequence trim(CharSequence text) {
        return text.toString().strip();
    }

    public static boolean isBlank(CharSequence text) {
        return text.toString().isBlank();
    }
}
