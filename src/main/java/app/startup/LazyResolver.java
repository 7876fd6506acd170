package app.startup;

import app.config.AnalyticsConfig;
import app.stats.StatsEnvironment;

import functions.Provider;
import runtime.ClassRefs;
import runtime.LambdaBase;

public final class LazyResolver extends LambdaBase implements Provider {

    public final int kind;

    public LazyResolver(int kind) {
        super(0);
        this.kind = kind;
        AppInitializer appInitializer = AppInitializer.instance;
    }

    @Override
    public final Object provide() {

        // AppInitializer.a() throws IllegalStateException until Koin has been started.
        AppInitializer appInitializer = AppInitializer.instance;
        // Kind 0 resolves AnalyticsConfig. Every other value, not only 1, resolves
        // StatsEnvironment.
        switch (this.kind) {
            case 0:
                return appInitializer.a().get(null, ClassRefs.of(AnalyticsConfig.class), null);
            default:
                return appInitializer.a().get(null, ClassRefs.of(StatsEnvironment.class), null);
        }
    }
}
