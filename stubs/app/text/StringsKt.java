// Stands in for Kotlin's kotlin.text.StringsKt.
package app.text;

public final class StringsKt {
    /** Also true for null, as Kotlin's isNullOrBlank. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().strip();
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
