/*
 * Wraps a single emit of a value into a shared flow as a two-argument suspend lambda, in the shape
 * the coroutine builders take.
 */
package app.albemex;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that emits one preference value into the preference's shared flow.
 */
public final class PreferenceEmitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final kotlinx.coroutines.flow.MutableSharedFlow flow;
    public final Object value;

    public PreferenceEmitTask(kotlinx.coroutines.flow.MutableSharedFlow flow, Object value, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the completion continuation.
        super(2, continuation);
        this.flow = flow;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreferenceEmitTask(flow, value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation works on a fresh copy bound to the given completion, then runs the body
        // once and returns Unit.
        PreferenceEmitTask coroutine = (PreferenceEmitTask) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before anything is emitted.
        ResultKt.throwOnFailure(result);
        flow.emit(value);
        return Unit.INSTANCE;
    }
}
