// Stand-in for a renamed Kotlin coroutine context element; compile-only, no job reaches it.
package coroutines;

public interface CoroutineElement extends x2.i_2 {
    ElementKey getKey();
}
