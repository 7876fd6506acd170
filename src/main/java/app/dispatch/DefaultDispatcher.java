package app.dispatch;

import core.TaskDispatcher;

import context.DispatchContext;

public final class DefaultDispatcher extends TaskDispatcher {

    public static final DefaultDispatcher instance = new DefaultDispatcher();
    
    @Override
    public final void dispatch(final DispatchContext context, final Runnable block) {
        // Every task, including those arriving from the IO dispatcher, is submitted as blocking,
        // and the context is ignored.
        SchedulerDispatcher scheduler = SchedulerHolder.dispatcher;

        scheduler.scheduler.submit(block, TaskConstants.blocking, false);
    }
}
