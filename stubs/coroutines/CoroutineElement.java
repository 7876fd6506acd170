// Stand-in for a renamed Kotlin coroutine context element; compile-only, no job reaches it.
package coroutines;

public interface CoroutineElement extends context.DispatchContext {
    ElementKey getKey();
}
