// Stand-in for a renamed Kotlin coroutine context element; compile-only, no job reaches it.
package x2;

public class g_2 {
}
