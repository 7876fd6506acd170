package app.albemex;

import android.content.ComponentCallbacks;

import app.stats.EnvironmentInfo;
import app.stats.StatsBuffer;
import functions.Provider;
import h3.CoroutineUtilsKt;
import runtime.ClassRefs;
import runtime.LambdaBase;

/**
 * Provider that fetches a dependency from the coroutine scope of the given component: kind 0 gives
 * EnvironmentInfo, any other kind gives StatsBuffer.
 */
public final class DependencyResolver extends LambdaBase implements Provider
{

    public DependencyResolver(ComponentCallbacks componentcallbacks, int i)
    {
        super(0);
        kind = i;
        callbacks = componentcallbacks;
    }

    @Override
    public final Object provide()
    {
        int i = kind;
        ComponentCallbacks componentcallbacks = callbacks;
        switch (i)
        {
        case 0:
            return CoroutineUtilsKt.getScope(componentcallbacks).get(null, ClassRefs.of(EnvironmentInfo.class), null);

        default:
            return CoroutineUtilsKt.getScope(componentcallbacks).get(null, ClassRefs.of(StatsBuffer.class), null);
        }
    }

    public final ComponentCallbacks callbacks;
    public final int kind;
}
