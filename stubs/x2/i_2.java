// Stand-in for a renamed Kotlin coroutine context; compile-only, no job reaches it.
package x2;

public interface i_2 {
}
