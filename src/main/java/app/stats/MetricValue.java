package app.stats;

/**
 * The kind of a recorded event: a counter is sent as an increment, a gauge with its value.
 */
public enum MetricValue {
    /**
     * StatsEvent.type holds one of these, and a value goes with GAUGE.
     */
    COUNTER, GAUGE
}
