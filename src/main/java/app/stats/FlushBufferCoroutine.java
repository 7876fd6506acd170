package app.stats;

import a2.ResultKt;
import g3.Function2;
import q3.CoroutineScope;
import v2.Unit;
import x2.Continuation;
import y2.CoroutineSingletons;
import z2.SuspendLambda;

/**
 * Coroutine body that flushes one StatsBuffer once; it never suspends.
 */
public final class FlushBufferCoroutine extends SuspendLambda implements Function2 {
    public final StatsBuffer buffer;

    public FlushBufferCoroutine(StatsBuffer statsBuffer, Continuation continuation) {
        super(2, continuation);
        buffer = statsBuffer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlushBufferCoroutine(buffer, continuation);
    }

    @Override
    public final Object invoke(Object res, Object cont) {
        FlushBufferCoroutine r = (FlushBufferCoroutine) create((CoroutineScope) res, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        r.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Never returned; this body has no suspension point.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in from the caller before any work is done.
        ResultKt.throwOnFailure(obj);
        StatsBuffer.flushBuffer(buffer);
        return Unit.INSTANCE;
    }
}
