// Stand-in for the renamed kotlinx LimitedDispatcher; compile-only, no job reaches it.
package concurrent;

import context.DispatchContext;
import core.TaskDispatcher;

public final class BoundedDispatcher extends TaskDispatcher {
    public BoundedDispatcher(TaskDispatcher dispatcher, int parallelism) {
    }

    @Override
    public void dispatch(DispatchContext context, Runnable block) {
        throw new UnsupportedOperationException();
    }
}
