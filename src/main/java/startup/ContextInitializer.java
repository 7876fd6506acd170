/*
 * Builds the app's Koin container and publishes it in KoinApplicationHolder.koin, doing nothing
 * while that holder is already set. initialize creates a StatsBuffer backed by a statsd client. It
 * declares that buffer together with the stats environment, EnvironmentInfo and AnalyticsConfig,
 * and assigns the holder only after every declaration.
 */
package startup;

import android.content.Context;
import android.content.pm.PackageManager;

import app.config.AnalyticsConfig;
import app.startup.KoinApplicationHolder;
import app.stats.EnvironmentInfo;
import app.stats.StatsBuffer;
import app.stats.StatsClientHolder;
import app.stats.StatsEnvironment;
import app.stats.StatsStore;
import app.stats.StatsdClientSettings;

public final class ContextInitializer {
    public static final ContextInitializer instance = new ContextInitializer();

    public final synchronized void initialize(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Starts the app's module only while KoinApplicationHolder.koin is still null; callers are
        // serialized by the method lock.
        if (KoinApplicationHolder.koin == null) {
            org.koin.core.Koin koin = new org.koin.core.Koin();
            // 8125 is the usual statsd port.
            StatsBuffer buffer = new StatsBuffer(new StatsClientHolder(context, new StatsdClientSettings(8125)));
            try {
                StatsEnvironment environment = new StatsEnvironment(context, new StatsStore(), buffer);
                koin.declare(environment);
                koin.declare(new EnvironmentInfo(environment));
            } catch (PackageManager.NameNotFoundException e) {
                // The holder assignment comes last, so this failure leaves
                // KoinApplicationHolder.koin null and a later call builds a new Koin from scratch.
                throw new IllegalStateException(e);
            }
            koin.declare(buffer);
            koin.declare(new AnalyticsConfig());
            KoinApplicationHolder.koin = koin;
        }
    }
}
