// Stand-in for the crash reporter's JSON parse error; compile-only, no job reaches it.
package json;

public class JsonParseException extends Exception {
}
