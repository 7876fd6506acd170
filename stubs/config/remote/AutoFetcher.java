// Stand-in for a renamed Firebase Remote Config auto-fetcher; compile-only, no job reaches it.
package config.remote;

import java.util.Set;
import java.util.concurrent.Executor;

import tasks.TaskImpl;

public abstract class AutoFetcher {
    public Set listeners;
    public Fetcher fetcher;
    public ConfigStore activatedStore;
    public Executor executor;

    public abstract void retryFetch(int retryCount, long timestamp);

    public interface Fetcher {
        TaskImpl fetch(int attempt);
    }
}
