package flow;

import common.Helpers;

public final class EmitContinuation extends z2.c_2 {
    public s3.p_2 flow;
    public int label;
    public FlowCollector collector;
    public s3.b_2 slot;
    public Object result;
    public boolean done;

    public EmitContinuation(x2.e_2 cont) {
        super(cont);
    }

    @Override
    public final Object j(Object value) {
        this.result = value;
        // Stores the resumed value and sets the sign bit of label before re-entering collectFlow
        // with this object as its state.
        this.label |= Integer.MIN_VALUE;
        return Helpers.collectFlow(null, null, false, this);
    }
}
