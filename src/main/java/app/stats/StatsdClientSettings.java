package app.stats;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash use both hostname and port; the hostname is fixed for every instance, unless
 * the stats.host system property names another (runs and tests set it to this machine).
 */
public final class StatsdClientSettings {
    public final String hostname = System.getProperty("stats.host", "stats.vendor.example");
    public final int port;

    public StatsdClientSettings(int port) {
        this.port = port;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatsdClientSettings)) {
            return false;
        }
        StatsdClientSettings statsdClientSettings = (StatsdClientSettings) obj;
        return Intrinsics.areEqual(this.hostname, statsdClientSettings.hostname) && this.port == statsdClientSettings.port;
    }

    public final int hashCode() {
        // Same formula as equals: hostname hash times 31 plus port.
        return (this.hostname.hashCode() * 31) + this.port;
    }

    public final String toString() {
        return "StatsdClientSettings(hostname=" + this.hostname + ", port=" + this.port + ")";
    }
}
