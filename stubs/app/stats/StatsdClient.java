// Stands in for the statsd client: turns counters and gauges into statsd lines
// ("name:value|c", "name:value|g", then "|#tag,tag") and hands them to the shared sink.
package app.stats;

import java.io.IOException;

public final class StatsdClient {
    public static StatsdClientSink instance;
    public final String host;
    public final int port;

    public StatsdClient(int port, String host) {
        this.port = port;
        this.host = host;
    }

    public void increment(String name, String... tags) throws IOException {
        send(name + ":1|c", tags);
    }

    public void gauge(long value, String name, String... tags) throws IOException {
        send(name + ":" + value + "|g", tags);
    }

    private void send(String line, String[] tags) throws IOException {
        if (tags.length > 0) {
            line += "|#" + String.join(",", tags);
        }
        instance.send(line, host, port);
    }
}
