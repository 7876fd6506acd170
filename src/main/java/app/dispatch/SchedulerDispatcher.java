/*
 * Abstract executor dispatcher that builds and owns one TaskScheduler from its constructor
 * arguments. It submits each dispatched runnable to that scheduler marked
 * TaskConstants.nonBlocking. The public scheduler field is also how DefaultDispatcher reaches the
 * scheduler through SchedulerHolder.
 */
package app.dispatch;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

public abstract class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
	public final TaskScheduler scheduler;

    public SchedulerDispatcher(long pinId, String topicPartition, int threadCount, int replayIntervalMinutes) {
		this.scheduler = new TaskScheduler(pinId, topicPartition, threadCount, replayIntervalMinutes);
    }

    @Override
    public final void dispatch(final CoroutineContext coroutineContext, final Runnable runnable) {
        this.scheduler.submit(runnable, TaskConstants.nonBlocking, false);
    }
}
