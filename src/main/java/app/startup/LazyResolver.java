package app.startup;

import app.config.AnalyticsConfig;
import app.stats.StatsEnvironment;

import h3.p_2;

public final class LazyResolver extends h3.i_2 implements g3.a_2 {

    public final int kind;

    public LazyResolver(int kind) {
        super(0);
        this.kind = kind;
        AppInitializer appInitializer = AppInitializer.instance;
    }

    @Override
    public final Object a() {

        // AppInitializer.a() throws IllegalStateException until Koin has been started.
        AppInitializer appInitializer = AppInitializer.instance;
        // Kind 0 resolves AnalyticsConfig. Every other value, not only 1, resolves
        // StatsEnvironment.
        switch (this.kind) {
            case 0:
                return appInitializer.a().a.d.a(null, p_2.a(AnalyticsConfig.class), null);
            default:
                return appInitializer.a().a.d.a(null, p_2.a(StatsEnvironment.class), null);
        }
    }
}
