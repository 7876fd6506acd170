/*
 * Runs one-time startup: the first init call wires crash reporting and statistics to flows and
 * hands the application context onward. Outside debuggable builds, a BugsnagStarter collects the
 * device-ready flow and the crash config is read through a Koin lookup. In every build, the
 * statistics environment is enabled only when the build is not debuggable, and an AnalyticsToggler
 * collects the settings flow. Both lookups go through LazyResolver, so Koin must already be
 * started.
 */
package app.startup;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.config.AnalyticsConfig;
import app.stats.StatsEnvironment;
import app.stats.StatsStore;

import core.AppState;
import core.LazyValue;

import h3.CoroutineUtilsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class AppInitializer {

    public static final AppInitializer instance;

    public static boolean initialized;

    public static final CoroutineScope scope;

    static {
        AppInitializer appInitializer = new AppInitializer();
        instance = appInitializer;

        scope = CoroutineUtilsKt.scopeFor(Dispatchers.IO);
    }

    public static boolean isDebuggable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static final void init(Context context, MutableSharedFlow btnListenerChannel, MutableStateFlow isDeviceReadyState, StatsStore db) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (initialized)
            return;
        // The flag is set before any other work, so a second call returns at once even if the
        // first call threw partway through.
        initialized = true;

        boolean debug = isDebuggable(context);

        if (!debug) {
            LazyValue configLazy = AppState.lazy(new LazyResolver(0));

            isDeviceReadyState.collect(new BugsnagStarter(context, true, db, configLazy, null));

            // This is the same LazyValue handed to the starter, so both read the crash config
            // through one lazy value.
            CoroutineUtilsKt.crashReportConfig = (AnalyticsConfig) configLazy.getValue();
        }
        LazyValue environmentLazy = AppState.lazy(new LazyResolver(1));

        ((StatsEnvironment) environmentLazy.getValue()).enabled = (!debug);

        // collect the statistics setting to enable & disable google analytics
        btnListenerChannel.collect(new AnalyticsToggler(environmentLazy, null));
        try {
            // appContext is set before a2.g_2.f runs, and trackEvent later reads it. If f throws,
            // the exception goes to reportException and init still completes.
            a2.g_2.f(AppContextHolder.appContext = context.getApplicationContext());
        } catch (Exception e) {
            CoroutineUtilsKt.reportException(e);
        }

    }

    /**
     * Hooks the process lifecycle, which the statistics observer watches, to the app's activities.
     */
    public static final void register(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(AppState.lifecycleOwner());
    }

    public final org.koin.core.Koin getKoin() {
        org.koin.core.Koin koin = KoinApplicationHolder.koin;
        if (koin != null)
            return koin;
        // Until KoinApplicationHolder.koin is set, this throws, so any LazyResolver lookup made
        // before Koin starts fails with this exception.
        throw new IllegalStateException("KoinApplication has not been started");
    }
}
