/*
 * Task that wraps a plain Runnable and runs it. The task's context is still touched in a finally
 * block, even when the wrapped block throws.
 */
package app.dispatch;

import diagram.DiagramUtils;

import tasks.TaskTraits;

public final class TaskRunnable extends Task {

    public final Runnable block;

    public TaskRunnable(final Runnable block, final long submissionTime, final TaskTraits taskContext) {
        super(submissionTime, taskContext);
        this.block = block;
    }

    @Override
    public final void run() {
        try {
            this.block.run();
        }
        finally {
            this.taskContext.getClass();
        }
    }

    /**
     * Formats as Task[SimpleName@address, submissionTime, context] from the wrapped block's class
     * and address, not this wrapper's.
     */
    @Override
    public final String toString() {
        final Runnable block = this.block;
        final String simpleName = block.getClass().getSimpleName();

        return "Task[" + simpleName + "@" 
                + DiagramUtils.addressOf(block) + ", " + this.submissionTime + ", "
                + this.taskContext + "]";
    }
}
