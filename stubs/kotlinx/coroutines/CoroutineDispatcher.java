// Stand-in for kotlinx.coroutines' CoroutineDispatcher; compile-only, no job reaches it.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcher {
    public abstract void dispatch(CoroutineContext context, Runnable block);
}
