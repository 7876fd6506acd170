// Stand-in for a renamed Firebase Remote Config storage read; compile-only, no job reaches it.
package configcore;

import java.util.concurrent.Callable;

import config.remote.ConfigFileStorage;

public class StorageTask implements Callable {
    public StorageTask(ConfigFileStorage storage, int kind) {
    }

    public Object call() {
        return null;
    }
}
