// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler; compile-only, no job reaches it.
package kotlinx.coroutines;

public interface CoroutineExceptionHandler {
}
