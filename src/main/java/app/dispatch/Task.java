/*
 * Base runnable unit of scheduled work that carries its submission time and its TaskTraits
 * context, both mutable.
 */
package app.dispatch;

import tasks.TaskTraits;

public abstract class Task implements Runnable {
    public long submissionTime;
    public TaskTraits taskContext;
    
    public Task(final long submissionTime, final TaskTraits taskContext) {
        super();
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
