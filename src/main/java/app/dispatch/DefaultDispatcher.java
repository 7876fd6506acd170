/*
 * Singleton coroutine dispatcher that sends each dispatched block to the scheduler of the
 * dispatcher held in SchedulerHolder, marked with TaskConstants.blocking.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

public final class DefaultDispatcher extends CoroutineDispatcher {

    public static final DefaultDispatcher instance = new DefaultDispatcher();
    
    @Override
    public final void dispatch(final CoroutineContext context, final Runnable block) {
        SchedulerDispatcher scheduler = SchedulerHolder.dispatcher;

        scheduler.scheduler.submit(block, TaskConstants.blocking, false);
    }
}
