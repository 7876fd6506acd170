package app.stats;

import app.stats.MetricValue;

import java.util.Map;

/**
 * One recorded event: its time in milliseconds, name, tags, kind and, for a gauge, its value.
 */
public final class StatsEvent {
    public final long createdAt;
    public final String name;
    public final Map tags;
    public final MetricValue type;
    /**
     * A boxed Long, so an event with no value can hold null.
     */
    public final Long value;

    public StatsEvent(long createdAt, String name, Map tags, MetricValue type, Long value) {
        this.createdAt = createdAt;
        this.name = name;
        this.tags = tags;
        this.type = type;
        this.value = value;
    }
}
