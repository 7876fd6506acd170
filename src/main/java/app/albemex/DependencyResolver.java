/*
 * Kotlin Function0 that AlbemexApplication creates with kinds 0 and 1 and wraps with
 * AppState.lazy. Each invoke looks up the component's scope again and asks it for the requested
 * class; this object keeps no result between calls.
 */
package app.albemex;

import android.content.ComponentCallbacks;

import app.stats.EnvironmentInfo;
import app.stats.StatsBuffer;
import kotlin.jvm.functions.Function0;
import h3.CoroutineUtilsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Function that fetches a dependency from the coroutine scope of the given component: kind 0 gives
 * EnvironmentInfo, any other kind gives StatsBuffer.
 */
public final class DependencyResolver extends Lambda implements Function0
{

    public DependencyResolver(ComponentCallbacks componentcallbacks, int dependencyKind)
    {
        super(0);
        kind = dependencyKind;
        callbacks = componentcallbacks;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
        case 0:
            // The KClass comes from Reflection.getOrCreateKotlinClass. The two nulls are passed to
            // the scope's get as its first and last arguments.
            return CoroutineUtilsKt.getScope(callbacks).get(null, Reflection.getOrCreateKotlinClass(EnvironmentInfo.class), null);

        default:
            return CoroutineUtilsKt.getScope(callbacks).get(null, Reflection.getOrCreateKotlinClass(StatsBuffer.class), null);
        }
    }

    public final ComponentCallbacks callbacks;
    public final int kind;
}
