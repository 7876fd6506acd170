/*
 * Suspend lambda that calls StatsBuffer.flushBuffer once on its buffer and then completes with
 * Unit. resetFlushJob hands it to launchCoroutine in an IO-dispatcher scope.
 */
package app.stats;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FlushBufferCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StatsBuffer buffer;

    public FlushBufferCoroutine(StatsBuffer statsBuffer, Continuation continuation) {
        super(2, continuation);
        buffer = statsBuffer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver is ignored; only the buffer is carried into the new instance.
        return new FlushBufferCoroutine(buffer, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FlushBufferCoroutine coroutine = (FlushBufferCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // All locking, filtering and sending happen inside flushBuffer, which returns early when
        // the buffer is disabled or no client exists.
        StatsBuffer.flushBuffer(buffer);
        return Unit.INSTANCE;
    }
}
