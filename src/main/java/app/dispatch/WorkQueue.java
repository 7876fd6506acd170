/*
 * Ring buffer of 128 task slots, addressed by a producer counter and a consumer counter that are
 * each masked with 127. offer writes at the producer index. poll claims the consumer index by
 * compare-and-set. pollAt empties one chosen slot without moving either counter. A count of
 * blocking tasks (context mode 1) in the buffer rises on offer and falls whenever a blocking task
 * is taken. The counters are volatile and change only through the static atomic field updaters.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WorkQueue {
    
    private volatile Object lastScheduledTask;
    private volatile int producerIndex;
    private volatile int consumerIndex;
    private volatile int blockingTasksInBuffer;
    public final AtomicReferenceArray buffer;

    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater;
    public static final AtomicIntegerFieldUpdater producerIndexUpdater;
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater;
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater;
    
    static {
        AtomicReferenceFieldUpdater lastTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
        lastScheduledTaskUpdater = lastTaskUpdater;
        AtomicIntegerFieldUpdater producerUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
        producerIndexUpdater = producerUpdater;
        AtomicIntegerFieldUpdater consumerUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
        consumerIndexUpdater = consumerUpdater;
        AtomicIntegerFieldUpdater blockingUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");
        blockingTasksInBufferUpdater = blockingUpdater;
    }
    
    public WorkQueue() {
        super();
        // The 128 slots match the & 127 masks, so the size must stay a power of two for the
        // indexes to wrap correctly.
        this.buffer = new AtomicReferenceArray(128);
    }
    
    /**
     * Returns null once the task is stored. Returns the same task when 127 entries are undrained,
     * and the caller must then place it elsewhere, so at most 127 of the 128 slots hold tasks.
     */
    public final Task offer(final Task task) {
        // The buffer is full; hand the task back to the caller
        if (WorkQueue.producerIndexUpdater.get(this) - WorkQueue.consumerIndexUpdater.get(
                this) == 127) {
            return task;
        }
        // Mode 1 marks a blocking task
        final boolean blocking = task.taskContext.mode == 1;
        if (blocking) {
            // The count is raised before the slot is written, so it can briefly exceed the
            // blocking tasks a consumer can actually see.
            WorkQueue.blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        final int slot = WorkQueue.producerIndexUpdater.get(this) & 127;
        // Waits for a consumer that has already advanced consumerIndex past this slot but has not
        // yet cleared it with getAndSet.
        while (this.buffer.get(slot) != null) {
            Thread.yield();
        }
        this.buffer.lazySet(slot, (Object)task);
        // The index is published after the slot write, so poll, which only compares indexes, finds
        // the task only once it is stored.
        WorkQueue.producerIndexUpdater.incrementAndGet(this);
        return null;
    }
    
    public final Task poll() {
        while (true) {
            final AtomicIntegerFieldUpdater consumerIndexUpdater = WorkQueue.consumerIndexUpdater;
            final int index = consumerIndexUpdater.get(this);
            // Equal counters mean the queue is empty. Comparing by subtraction keeps the test
            // right after the int counters wrap on overflow.
            if (index - WorkQueue.producerIndexUpdater.get(this) == 0) {
                return null;
            }
            // Several consumers can race for the same index. The loser of the compare-and-set
            // rereads the index and tries again.
            if (consumerIndexUpdater.compareAndSet(this, index, index + 1)) {
                final Task task = (Task)this.buffer.getAndSet(index & 127, null);
                if (task == null) {
                    // A null slot was already emptied by pollAt, so this claimed index is skipped
                    // and the loop moves to the next one.
                    continue;
                }
                final boolean blocking = task.taskContext.mode == 1;
                if (blocking) {
                    WorkQueue.blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task;
            }
        }
    }
    
    /**
     * Takes the task at index taskIndex only when its blocking flag equals blocking. It leaves the consumer index
     * alone, so poll later skips the emptied slot.
     */
    public final Task pollAt(final int taskIndex, final boolean blocking) {
        final int slot = taskIndex & 127;
        final Task task = (Task)this.buffer.get(slot);
        // For example, with blocking true, a slot holding a mode-1 task is taken, while a mode-0
        // task or an empty slot gives null.
        if (task != null && (task.taskContext.mode == 1) == blocking) {
            boolean removed = false;
            do {
                // Retries only while the slot still holds this task. If another consumer took it
                // first, the loop ends and null is returned.
                if (this.buffer.compareAndSet(slot, (Object)task, (Object)null)) {
                    removed = true;
                    break;
                }
            } while (this.buffer.get(slot) == task);
            if (!removed) {
                return null;
            }
            if (blocking) {
                WorkQueue.blockingTasksInBufferUpdater.decrementAndGet(this);
            }
            return task;
        }
        return null;
    }
    
}
