// Stand-in for kotlinx.coroutines' AndroidExceptionPreHandler; compile-only, no job reaches it.
package kotlinx.coroutines.android;

public class AndroidExceptionPreHandler implements kotlinx.coroutines.CoroutineExceptionHandler {
}
