/*
 * Suspend lambda that records one metric event. It stamps a StatsEvent with the current time. It
 * appends the event to the environment's StatsBuffer only when the environment is enabled and the
 * app holds the INTERNET permission; otherwise the event is dropped. An error during that check or
 * the append goes to reportException instead of being thrown.
 */
package app.stats;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import h3.CoroutineUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Map;

public final class RecordEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StatsEnvironment environment;
    public final String name;
    public final Long gaugeValue;
    public final Map tags;
    public final MetricValue metricType;

    public RecordEventCoroutine(String name, Map tags, MetricValue metricValue, Long gaugeValue, StatsEnvironment statsEnvironment, Continuation continuation) {
        super(2, continuation);
        this.name = name;
        this.tags = tags;
        this.metricType = metricValue;
        this.gaugeValue = gaugeValue;
        this.environment = statsEnvironment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver scope is not kept; the new instance copies only the event fields.
        return new RecordEventCoroutine(this.name, this.tags, this.metricType, this.gaugeValue, this.environment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RecordEventCoroutine coroutine = (RecordEventCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The timestamp is taken when this coroutine runs, not when the event was enqueued, and
        // flushBuffer later judges the event's age by it.
        StatsEvent statsEvent = new StatsEvent(System.currentTimeMillis(), this.name, this.tags, this.metricType, this.gaugeValue);
        try {
            StatsEnvironment statsEnvironment = this.environment;
            boolean recordable = false;
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held; both
            // conditions are checked again for every event.
            if (statsEnvironment.enabled && ContextCompat.checkSelfPermission(statsEnvironment.context, "android.permission.INTERNET") == 0) {
                recordable = true;
            }
            if (recordable) {
                StatsBuffer statsBuffer = this.environment.buffer;
                // Locks the same monitor that flushBuffer holds, so an append never lands between
                // a flush's copy and its clear.
                synchronized (statsBuffer) {
                    statsBuffer.buffer.add(statsEvent);
                }
            }
        } catch (Throwable th) {
            CoroutineUtilsKt.reportException(th);
        }
        return Unit.INSTANCE;
    }
}
