package flow;

import h3.r_2;

public abstract class FlowDefaults {
    public static final int zeroIndex;

    static {
        r_2.T("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
        // zeroIndex is fixed at 0 whatever the concurrency property lookup above returns.
        zeroIndex = 0;
    }
}
