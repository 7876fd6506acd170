package flow;

import flow.i_2;

public final class WaiterHandle implements q3.b0_2 {
    public final x2.e_2 continuation;
    public final long index;
    public final Object value;
    public final i_2 queue;

    public WaiterHandle(i_2 queue, long index, Object value, q3.g_2 continuation) {
        this.queue = queue;
        this.index = index;
        this.value = value;
        this.continuation = continuation;
    }

    @Override
    public final void c() {
        i_2 queue = this.queue;
        // The bound check, the slot check and the overwrite all run under the queue's monitor.
        synchronized (queue) {
            if (this.index < queue.n()) {
                return;
            }
            Object[] elementData = queue.g;
            v2.e_2.e(elementData);
            int index = (int) this.index;
            // The mask (length - 1) & index maps the long index into the buffer, which needs a
            // power-of-two length; a slot holding any other entry is left alone.
            if (elementData[(elementData.length - 1) & index] != this) {
                return;
            }
            elementData[(elementData.length - 1) & index] = h3.r_2.l;
            queue.h();
        }
    }
}
