// Stand-in for the renamed kotlinx ExecutorCoroutineDispatcher; compile-only, no job reaches it.
package core;

public abstract class ExecutorDispatcher extends TaskDispatcher {
    public abstract void close();
}
