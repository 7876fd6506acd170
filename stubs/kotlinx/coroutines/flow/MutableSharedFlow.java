// Stands in for kotlinx.coroutines' MutableSharedFlow: keeps the last replay values, replays them
// to each new collector and hands every emitted value to all collectors.
package kotlinx.coroutines.flow;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public class MutableSharedFlow {
    public final int replay;
    public final ArrayList cache = new ArrayList();
    public final ArrayList collectors = new ArrayList();

    public MutableSharedFlow(int replay, int extraBufferCapacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow) {
        this.replay = replay;
    }

    public synchronized void emit(Object value) {
        if (replay > 0) {
            cache.add(value);
            if (cache.size() > replay) {
                cache.remove(0);
            }
        }
        for (Object collector : new ArrayList(collectors)) {
            ((Function2) collector).invoke(value, null);
        }
    }

    /**
     * Returns once registered in this stub, whereas kotlinx's collect never returns.
     */
    public synchronized void collect(Function2 collector) {
        for (Object value : new ArrayList(cache)) {
            collector.invoke(value, null);
        }
        collectors.add(collector);
    }
}
