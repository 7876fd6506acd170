package app.text;

public abstract class Strings {
    /**
     * Returns this string without its first [n] characters, or an empty string if
     * this string is shorter.
     *
     * @throws IllegalArgumentException if [n] is negative.
     */
    public static final String drop(final int n, final String text) {
        // A negative count is rejected up front; without this, substring would throw an index
        // exception with a less specific message.
        if (!(n >= 0)) {
            String message = ("Requested character count " + n + " is less than zero.");
            throw new IllegalArgumentException(message.toString());
        }
        // n = 0 returns the whole text; a null text throws NullPointerException from length().
        final int length;
        // The start index is clamped to the length, so "abc" with n = 5 gives substring(3), which
        // is "".
        return text.substring(((n > (length = text.length()))?length:n));
    }
}
