// Stand-in for a renamed Kotlin coroutines exception-handler interface; compile-only, no job reaches it.
package q3;

public interface r_2 {
}
