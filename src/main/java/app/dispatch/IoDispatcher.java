/*
 * IO coroutine dispatcher whose dispatch calls and Executor.execute calls all go to one delegate,
 * fixed once in the static initializer. The delegate is DefaultDispatcher.instance itself, or that
 * dispatcher wrapped in a LimitedDispatcher when the chosen parallelism is below
 * TaskConstants.maxParallelism. close always throws, so the shared instance cannot be shut down
 * through this type.
 */
package app.dispatch;

import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.internal.LimitedDispatcher;
import concurrent.SystemInfo;

import kotlinx.coroutines.internal.LimitedDispatcherKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class IoDispatcher extends ExecutorCoroutineDispatcher implements Executor {
    public static final IoDispatcher instance = new IoDispatcher();

    public static final CoroutineDispatcher delegate;
    
    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        delegate.dispatch(context, block);
    }

    @Override
    public final void execute(Runnable command) {
        // Plain Executor callers get an empty coroutine context and reach the same delegate as
        // coroutine dispatches.
        dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    static {
        DefaultDispatcher defaultDispatcher = DefaultDispatcher.instance;
        CoroutineDispatcher dispatcher = defaultDispatcher;
        
        // The default is the larger of 64 and the processor count: 8 processors give 64, and 96
        // processors give 96.
        int minParallelism =  64;
        int processors = SystemInfo.processorCount;
        int defaultParallelism = (minParallelism >= processors) ? minParallelism : processors;

        // The system property, when set, replaces the computed default defaultParallelism.
        int parallelism = SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", defaultParallelism, 0, 0, 12);
        LimitedDispatcherKt.checkParallelism(parallelism);

        // Only wrap the dispatcher when the requested parallelism is below the scheduler's limit
        if (parallelism < TaskConstants.maxParallelism) {
            LimitedDispatcherKt.checkParallelism(parallelism);
            // Below the scheduler limit, the wrapper caps how many blocks run at once on the
            // default dispatcher. At or above the limit, the default dispatcher is used unwrapped.
            dispatcher = new LimitedDispatcher(defaultDispatcher, parallelism);
        }
        delegate = dispatcher;
    }

}
