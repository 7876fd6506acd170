/*
 * A coroutine step that takes a Boolean and applies it as the analytics switch. It writes the
 * value to AppContextHolder.enabled and to the buffer of the StatsEnvironment read from the lazy
 * value. create copies the lazy into a fresh instance that holds the Boolean, and invoke runs that
 * instance's body at once with Unit.
 */
package app.startup;

import app.stats.StatsEnvironment;

import kotlin.ResultKt;
import core.LazyValue;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AnalyticsToggler extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean enabled;
    public final LazyValue koinLazy;

    public AnalyticsToggler(LazyValue lazy, Continuation continuation) {
        super(2, continuation);
        this.koinLazy = lazy;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AnalyticsToggler analyticsToggler = new AnalyticsToggler(this.koinLazy, continuation);
        // The value is unboxed here, so a null or non-Boolean value throws before the body runs.
        analyticsToggler.enabled = ((Boolean) value).booleanValue();
        return analyticsToggler;
    }

    @Override
    public final Object invoke(Object value, Object obj2) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        Continuation continuation = (Continuation) obj2;
        AnalyticsToggler analyticsToggler = (AnalyticsToggler) create(Boolean.valueOf(booleanValue), continuation);
        Unit unit = Unit.INSTANCE;
        analyticsToggler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);
        boolean enabled = this.enabled;
        // trackEvent checks this flag before it fetches or uses FirebaseAnalytics, so false stops
        // events from being sent.
        AppContextHolder.enabled = (enabled);
        AppInitializer appInitializer = AppInitializer.instance;
        ((StatsEnvironment) this.koinLazy.getValue()).buffer.enabled = enabled;

        return Unit.INSTANCE;
    }

}
