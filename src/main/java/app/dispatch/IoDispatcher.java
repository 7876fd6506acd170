package app.dispatch;

import props.CoroutineUtilsKt;

import java.util.concurrent.Executor;

import core.ExecutorDispatcher;
import core.TaskDispatcher;

import concurrent.BoundedDispatcher;
import concurrent.SystemInfo;

import checks.Checks;

import context.DispatchContext;
import context.EmptyDispatchContext;

/**
 * The executor for IO work; every task goes to a shared delegate chosen once, when the class
 * loads.
 */
public final class IoDispatcher extends ExecutorDispatcher implements Executor {
    public static final IoDispatcher instance = new IoDispatcher();

    public static final TaskDispatcher delegate;
    
    @Override
    public final void close() {
        // This shared dispatcher is never closed, so close always throws.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
    }

    @Override
    public final void dispatch(DispatchContext context, Runnable block) {
        delegate.dispatch(context, block);
    }

    @Override
    public final void execute(Runnable command) {
        dispatch(EmptyDispatchContext.instance, command);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    static {
        DefaultDispatcher defaultDispatcher = DefaultDispatcher.instance;
        TaskDispatcher dispatcher = defaultDispatcher;
        
        int v =  64;
        int n = SystemInfo.processorCount;
        // Default parallelism is the larger of 64 and the processor count: 8 cores give 64, 96
        // cores give 96.
        int n3 = (v >= n) ? v : n;

        // The system property, when set, replaces the computed default n3.
        int n2 = CoroutineUtilsKt.systemProp("kotlinx.coroutines.io.parallelism", n3, 0, 0, 12);
        Checks.checkParallelism(n2);

        // Only wrap the dispatcher when the requested parallelism is below the scheduler's limit
        if (n2 < TaskConstants.maxParallelism) {
            Checks.checkParallelism(n2);
            dispatcher = new BoundedDispatcher(defaultDispatcher, n2);
        }
        // Without the wrap, IO tasks go straight to the default dispatcher with no extra limit.
        delegate = dispatcher;
    }

}
