package app.startup;

import android.content.Context;

import app.config.AnalyticsConfig;
import app.stats.StatsEnvironment;
import app.stats.StatsStore;

import h3.r_2;

import q3.a0_2;
import q3.f1_2;

import flow.i_2;
import flow.l_2;

import v2.d_2;
import v2.e_2;

public final class AppInitializer implements c4.a_2 {

    public static final AppInitializer instance;

    public static boolean initialized;

    public static final v3.d_2 scope;

    static {
        AppInitializer appInitializer = new AppInitializer();
        instance = appInitializer;
        w3.c_2 iox = a0_2.b;

        scope = r_2.a(a2.b_2.X(iox, new f1_2(null)));
    }

    public static boolean isDebuggable(Context context) {
        e_2.h(context, "context");
        // 2 is ApplicationInfo.FLAG_DEBUGGABLE.
        return (context.getApplicationInfo().flags & 2) != 0;
    }

    public static final void init(Context context, i_2 btnListenerChannel, l_2 isDeviceReadyState, StatsStore db) {
        e_2.h(context, "context");

        // Only the first call does any work. Later calls return at once, even if their arguments
        // differ.
        if (initialized)
            return;
        initialized = true;

        boolean z2 = isDebuggable(context);

        v3.d_2 coroutineScope = scope;
        // Crash reporting is launched only in non-debuggable builds. Debuggable builds also get
        // StatsEnvironment.enabled set to false.
        if (!z2) {
            d_2 lazy = e_2.l(new LazyResolver(0));

            r_2.y(coroutineScope, 0, new BugsnagLauncher(isDeviceReadyState, context, true, db, lazy, null), 3);

            // getValue resolves through Koin right away, so Koin must already be started when init
            // runs.
            r_2.b = (AnalyticsConfig) lazy.getValue();
        }
        d_2 lazy2 = e_2.l(new LazyResolver(1));

        ((StatsEnvironment) lazy2.getValue()).enabled = (!z2);

        // launch coroutine to enable & disable google analytics
        r_2.y(coroutineScope, 0, new DynamiteThread(btnListenerChannel, lazy2, null), 3);
        Context context2 = AppContextHolder.appContext;
        try {
            // appContext is set before a2.g_2.f runs, and trackEvent later reads it. If f throws,
            // the exception goes to r_2.O and init still completes.
            a2.g_2.f(AppContextHolder.appContext = context.getApplicationContext());
        } catch (Exception e) {
            r_2.O(e);
        }

    }

    public final b4.a_2 a() {
        b4.a_2 koin = KoinApplicationHolder.koin;
        if (koin != null)
            return koin;
        // Thrown while KoinApplicationHolder.koin is null.
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
