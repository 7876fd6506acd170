// Stands in for Bugsnag's Bugsnag: the one client (client, null until started) and its lock (lock).
package com.bugsnag.android;

public final class Bugsnag {
    public static final Object lock = new Object();
    public static Client client;

    /**
     * This stub returns null before a start, unlike Bugsnag's own getClient, which throws
     * IllegalStateException.
     */
    public static Client getClient() {
        return client;
    }
}
