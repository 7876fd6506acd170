package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import common.Helpers;
import flow.l_2;

public final class SingleWaiterSlot extends u3.b_2 {
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SingleWaiterSlot.class, Object.class, "_state");
    private volatile Object _state;

    @Override
    public final boolean a(u3.a_2 node) {
        l_2 flow = (l_2) node;
        Object obj = stateUpdater.get(this);
        // Any non-null state means the slot is in use, so it cannot be taken.
        if (obj != null) {
            return false;
        }
        // v2.e_2.c is the taken-but-empty marker that await later swaps for its waiter.
        stateUpdater.set(this, v2.e_2.c);
        return true;
    }

    @Override
    public final x2.e_2[] b(u3.a_2 node) {
        l_2 flow = (l_2) node;
        // Clearing the state to null lets a() take the slot again.
        stateUpdater.set(this, null);
        return q1.a_2.C;
    }

    public final Object await(SendContinuation cont) {
        boolean success;
        q3.g_2 sub = new q3.g_2(1, Helpers.intercept(cont));
        sub.r();
        Object obj = v2.e_2.c;
        // Park the continuation in the slot; if the slot already left the empty state, resume at once.
        while (true) {
            AtomicReferenceFieldUpdater updater = stateUpdater;
            if (updater.compareAndSet(this, obj, sub)) {
                success = true;
                break;
            }
            // Retry only when the state still equals the marker; any other state ends the loop
            // without parking.
            if (updater.get(this) != obj) {
                success = false;
                break;
            }
        }
        v2.m_2 unit = v2.m_2.a;
        // A waiter that was not parked is resumed at once, so the call does not suspend.
        if (!success) {
            sub.i(unit);
        }
        Object result = sub.q();
        // A suspended result is passed up unchanged; otherwise the call completes with unit.
        if (result == y2.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }
}
