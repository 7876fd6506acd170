package app.dispatch;

import core.ExecutorDispatcher;

import context.DispatchContext;

public abstract class SchedulerDispatcher extends ExecutorDispatcher {
	public final TaskScheduler scheduler;

    public SchedulerDispatcher(long pinId, String topicPartition, int threadCount, int replayIntervalMinutes) {
		this.scheduler = new TaskScheduler(pinId, topicPartition, threadCount, replayIntervalMinutes);
    }

    /**
     * Every task goes to the scheduler as non-blocking, and the context argument is ignored.
     */
    @Override
    public final void dispatch(final DispatchContext coroutineContext, final Runnable runnable) {
        this.scheduler.submit(runnable, TaskConstants.nonBlocking, false);
    }
}
