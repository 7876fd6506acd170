// Stand-in for a renamed kotlinx coroutine scheduler; compile-only, no job reaches it.
package app.dispatch;

import tasks.TaskTraits;

public class TaskScheduler {
    public TaskScheduler(long pinId, String topicPartition, int threadCount, int replayIntervalMinutes) {
    }

    public void submit(Runnable block, TaskTraits traits, boolean tailDispatch) {
    }
}
