/*
 * Turns process lifecycle events into stats. ON_START stamps the shared EnvironmentInfo with the
 * current time and enqueues an app_foreground counter. ON_STOP uses that stamp to enqueue the
 * foreground duration as a gauge, then resets the stats buffer's flush job. Both holders are read
 * through LazyValue on each event. Each metric is enqueued on an IO-dispatcher coroutine and
 * carries the environment's common and device tags.
 */
package obnotix.android.shared.chordfinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.stats.EnqueueEventCoroutine;
import app.stats.EnvironmentInfo;
import app.stats.MetricValue;
import app.stats.StatsBuffer;
import app.stats.StatsEnvironment;
import core.LazyValue;
import h3.CoroutineUtilsKt;
import kotlinx.coroutines.Dispatchers;

import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Watches the process lifecycle: when the app comes to the foreground it counts the start; when it
 * leaves, it records the seconds spent in the foreground as a gauge and flushes the stats buffer.
 */
public final class ForegroundStatsObserver implements LifecycleEventObserver {
    public final LazyValue environmentInfo;
    public final LazyValue statsBuffer;

    public ForegroundStatsObserver(LazyValue environmentInfo, LazyValue statsBuffer) {
        this.environmentInfo = environmentInfo;
        this.statsBuffer = statsBuffer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        EnvironmentInfo info = (EnvironmentInfo) environmentInfo.getValue();
        // The stamp set here is what ON_STOP measures from, so a stop that arrives with no stamp
        // (createdAt null) records nothing.
        if (event == Lifecycle.Event.ON_START) {
            info.createdAt = new Date();
            record(info.environment, "app_foreground", MetricValue.COUNTER, null);
        } else if (event == Lifecycle.Event.ON_STOP && info.createdAt != null) {
            // The seconds are whole and truncated, so 90 500 ms after the start gives 90.
            long seconds = (System.currentTimeMillis() - info.createdAt.getTime()) / 1000;
            record(info.environment, "app_foreground_seconds", MetricValue.GAUGE, seconds);
            ((StatsBuffer) statsBuffer.getValue()).resetFlushJob();
        }
    }

    private static void record(StatsEnvironment environment, String name, MetricValue type, Long value) {
        // Copies the common tags so that adding the device tags leaves the environment's map
        // unchanged; a device tag with the same key replaces the common one.
        LinkedHashMap tags = new LinkedHashMap(environment.commonTags);
        tags.putAll(environment.deviceTags);
        CoroutineUtilsKt.launchCoroutine(CoroutineUtilsKt.scopeFor(Dispatchers.IO), 0, new EnqueueEventCoroutine(name, tags, type, value, environment, null), 3);
    }
}
