package flow;

import flow.i_2;

public final class SlotSelector extends u3.b_2 {
    public q3.g_2 waiter;
    /**
     * -1 means free; a() stores a non-negative index when it takes the slot.
     */
    public long index = -1;

    public SlotSelector() {
    }

    @Override
    public final boolean a(u3.a_2 node) {
        i_2 slot = (i_2) node;
        long index = this.index;
        if (index >= 0) {
            return false;
        }
        long index2 = slot.h;
        // Lowers slot.i to the index handed out here whenever that index is smaller.
        if (index2 < slot.i) {
            slot.i = index2;
        }
        this.index = index2;
        return true;
    }

    @Override
    public final x2.e_2[] b(u3.a_2 node) {
        i_2 slot = (i_2) node;
        long idx = this.index;
        // Resetting to -1 frees the slot before slot.t's result is returned.
        this.index = -1L;
        this.waiter = null;
        return slot.t(idx);
    }
}
