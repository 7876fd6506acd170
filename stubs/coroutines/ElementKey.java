// Stand-in for a renamed Kotlin coroutine context key; compile-only, no job reaches it.
package coroutines;

public interface ElementKey {
}
