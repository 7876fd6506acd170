package flow;

import flow.l_2;

public final class SendContinuation extends z2.c_2 {
    public final l_2 owner;
    public q3.p0_2 handle;
    public int label;
    public FlowCollector collector;
    public l_2 channel;
    public Object state;
    public Object value;
    public SingleWaiterSlot slot;

    public SendContinuation(l_2 channel, x2.e_2 cont) {
        super(cont);
        this.owner = channel;
    }

    @Override
    public final Object j(Object value) {
        this.state = value;
        // Stores the resumed value and sets label's sign bit, then re-enters owner.b with this
        // object as its state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
