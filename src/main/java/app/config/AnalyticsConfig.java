package app.config;

/**
 * Crash reporter settings; started is set once the crash reporter has been started.
 */
public final class AnalyticsConfig {
    /**
     * Defaults to false; this class never sets it.
     */
    public boolean started;
}
