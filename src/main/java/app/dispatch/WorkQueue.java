package app.dispatch;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A ring buffer of 128 slots holding at most 127 tasks. It tracks how many blocking tasks are
 * queued so callers need not scan.
 */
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
        AtomicReferenceFieldUpdater newUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
        lastScheduledTaskUpdater = newUpdater;
        AtomicIntegerFieldUpdater newUpdater2 = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
        producerIndexUpdater = newUpdater2;
        AtomicIntegerFieldUpdater newUpdater3 = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
        consumerIndexUpdater = newUpdater3;
        AtomicIntegerFieldUpdater newUpdater4 = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");
        blockingTasksInBufferUpdater = newUpdater4;
    }
    
    public WorkQueue() {
        super();
        this.buffer = new AtomicReferenceArray(128);
    }
    
    /**
     * Returns null once the task is queued, or the same task when the buffer is full. Only one
     * thread may call offer at a time, because the producer index is read and bumped without a
     * CAS.
     */
    public final Task offer(final Task e) {
        // The buffer is full; hand the task back to the caller
        if (WorkQueue.producerIndexUpdater.get(this) - WorkQueue.consumerIndexUpdater.get(
                this) == 127) {
            return e;
        }
        // Mode 1 marks a blocking task
        final boolean b = e.taskContext.mode == 1;
        // The counter is raised before the store, so for a moment it can run ahead of what a
        // reader finds in the buffer.
        if (b) {
            WorkQueue.blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        // Index differences stay correct across int overflow. Masking with 127 maps an index to
        // its slot: index 130 goes to slot 2.
        final int n = WorkQueue.producerIndexUpdater.get(this) & 127;
        // A consumer may have claimed this slot but not yet cleared it, so wait until it is empty.
        while (this.buffer.get(n) != null) {
            Thread.yield();
        }
        this.buffer.lazySet(n, (Object)e);
        // The index is published only after the slot is written, so a consumer that sees the new
        // index also finds the task.
        WorkQueue.producerIndexUpdater.incrementAndGet(this);
        return null;
    }
    
    public final Task poll() {
        while (true) {
            final AtomicIntegerFieldUpdater consumerIndexUpdater = WorkQueue.consumerIndexUpdater;
            final int get = consumerIndexUpdater.get(this);
            if (get - WorkQueue.producerIndexUpdater.get(this) == 0) {
                return null;
            }
            // The CAS lets only one consumer claim each index.
            if (consumerIndexUpdater.compareAndSet(this, get, get + 1)) {
                final Task task = (Task)this.buffer.getAndSet(get & 127, null);
                // pollAt may have emptied the slot without moving the consumer index, so an empty
                // claimed slot is skipped.
                if (task == null) {
                    continue;
                }
                final boolean b = task.taskContext.mode == 1;
                if (b) {
                    WorkQueue.blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task;
            }
        }
    }
    
    /**
     * Takes the task at index n only when its blocking flag equals b. It leaves the consumer index
     * alone, so poll later skips the emptied slot.
     */
    public final Task pollAt(final int n, final boolean b) {
        final int n2 = n & 127;
        final Task task = (Task)this.buffer.get(n2);
        if (task != null && (task.taskContext.mode == 1) == b) {
            boolean b2 = false;
            do {
                if (this.buffer.compareAndSet(n2, (Object)task, (Object)null)) {
                    b2 = true;
                    break;
                }
            } while (this.buffer.get(n2) == task);
            // Another thread removed this task first.
            if (!b2) {
                return null;
            }
            if (b) {
                WorkQueue.blockingTasksInBufferUpdater.decrementAndGet(this);
            }
            return task;
        }
        return null;
    }
    
}
