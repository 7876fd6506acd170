/*
 * Suspend lambda that relays one metric event. It captures the event's name, tags, metric type,
 * optional gauge value and environment. When it runs in a coroutine scope, it hands a
 * RecordEventCoroutine carrying those same fields to launchCoroutine on that very scope. It never
 * suspends itself and finishes with Unit once the inner coroutine has been passed on.
 */
package app.stats;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import h3.CoroutineUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Map;

public final class EnqueueEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StatsEnvironment environment;
    public final String name;
    /**
     * Receiver scope filled in by create and read by invokeSuspend; it stays null on an instance
     * made directly by the constructor.
     */
    public Object scope;
    public final Long gaugeValue;
    public final Map tags;
    public final MetricValue metricType;

    public EnqueueEventCoroutine(String name, Map tags, MetricValue metricValue, Long gaugeValue, StatsEnvironment statsEnvironment, Continuation continuation) {
        super(2, continuation);
        this.name = name;
        this.tags = tags;
        this.metricType = metricValue;
        this.gaugeValue = gaugeValue;
        this.environment = statsEnvironment;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        EnqueueEventCoroutine enqueueEventCoroutine = new EnqueueEventCoroutine(this.name, this.tags, this.metricType, this.gaugeValue, this.environment, continuation);
        enqueueEventCoroutine.scope = scope;
        return enqueueEventCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh copy through create, so the scope is stored on that copy and
        // this instance is left untouched.
        EnqueueEventCoroutine coroutine = (EnqueueEventCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure, before any event is passed on.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineUtilsKt.launchCoroutine(coroutineScope, 0, new RecordEventCoroutine(this.name, this.tags, this.metricType, this.gaugeValue, this.environment, null), 3);
        return Unit.INSTANCE;
    }
}
