// Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcher; compile-only, no job reaches it.
package kotlinx.coroutines;

public abstract class ExecutorCoroutineDispatcher extends CoroutineDispatcher {
    public abstract void close();
}
