/*
 * Supplies the statsd client that flushBuffer uses, rebuilding it from the stored settings when
 * none exists or the current one is a day old. Whether the INTERNET permission is granted is read
 * once, at construction. Without that permission no client is built, and the stored one is
 * returned as it is.
 */
package app.stats;

import android.content.Context;

import java.time.Duration;
import java.time.LocalDateTime;

import androidx.core.content.ContextCompat;

public final class StatsClientHolder {
    public final StatsdClientSettings settings;
    public final boolean internetPermitted;
    public StatsdClient client;
    public LocalDateTime clientCreatedAt;

    public StatsClientHolder(Context context, StatsdClientSettings statsdClientSettings) {
        this.settings = statsdClientSettings;
        this.internetPermitted = ContextCompat.checkSelfPermission(context, "android.permission.INTERNET") == 0;
    }

    public final StatsdClient getClient() {
        boolean needsNewClient;
        if (!this.internetPermitted) {
            return this.client;
        }
        StatsdClient statsdClient = this.client;
        // the client is recreated once it is at least a day old
        if (statsdClient == null || !(this.clientCreatedAt != null && Duration.between(this.clientCreatedAt, LocalDateTime.now()).toDays() < 1)) {
            needsNewClient = true;
        } else {
            needsNewClient = false;
        }
        if (needsNewClient) {
            try {
                Object previousInstance = StatsdClient.instance;
                StatsdClientSettings statsdClientSettings = this.settings;
                String hostname = statsdClientSettings.hostname;
                int port = statsdClientSettings.port;
                this.client = new StatsdClient(port, hostname);
                StatsdClient.instance = new StatsdClientSink();
                this.clientCreatedAt = LocalDateTime.now();
            } catch (Throwable unused) {
            }
        }
        return this.client;
    }
}
