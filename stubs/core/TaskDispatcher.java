// Stand-in for the renamed kotlinx CoroutineDispatcher; compile-only, no job reaches it.
package core;

import context.DispatchContext;

public abstract class TaskDispatcher {
    public abstract void dispatch(DispatchContext context, Runnable block);
}
