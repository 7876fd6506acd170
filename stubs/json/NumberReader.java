// Stand-in for the crash reporter's JSON number reader; compile-only, no job reaches it.
package json;

public class NumberReader {
    public static Number readNumber(h1.JsonReader reader) {
        return null;
    }
}
