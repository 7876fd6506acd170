// Stand-in for a renamed Kotlin coroutine context; compile-only, no job reaches it.
package context;

public interface DispatchContext {
}
