/*
 * Supplies a Koin lookup for use as a lazy value. Kind 0 resolves AnalyticsConfig and any other
 * kind resolves StatsEnvironment, each fetched from the global Koin instance when invoke runs.
 */
package app.startup;

import app.config.AnalyticsConfig;
import app.stats.StatsEnvironment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class LazyResolver extends Lambda implements Function0 {

    public final int kind;

    public LazyResolver(int kind) {
        super(0);
        this.kind = kind;
        AppInitializer appInitializer = AppInitializer.instance;
    }

    @Override
    public final Object invoke() {

        // AppInitializer.getKoin() throws IllegalStateException until Koin has been started.
        AppInitializer appInitializer = AppInitializer.instance;
        // AppInitializer.init builds kind 0 for the crash config and kind 1 for the statistics
        // environment.
        switch (this.kind) {
            case 0:
                return appInitializer.getKoin().get(null, Reflection.getOrCreateKotlinClass(AnalyticsConfig.class), null);
            default:
                return appInitializer.getKoin().get(null, Reflection.getOrCreateKotlinClass(StatsEnvironment.class), null);
        }
    }
}
