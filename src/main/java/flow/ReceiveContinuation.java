package flow;

import flow.i_2;

public final class ReceiveContinuation extends z2.c_2 {
    public final i_2 owner;
    public FlowCollector collector;
    public q3.p0_2 handle;
    public int label;
    public i_2 channel;
    public Object result;
    public SlotSelector slotRef;

    public ReceiveContinuation(i_2 channel, x2.e_2 cont) {
        super(cont);
        this.owner = channel;
    }

    @Override
    public final Object j(Object value) {
        this.result = value;
        // Stores the resumed value and sets label's sign bit, then re-enters i_2.i with this
        // object as its state.
        this.label |= Integer.MIN_VALUE;
        return i_2.i(this.owner, null, this);
    }
}
