/*
 * Callable that writes a snapshot's toString form, encoded as UTF-8, to the storage's file opened
 * through its context with mode 0, and returns null.
 */
package config.remote;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class ConfigWriter implements Callable
{
    public final ConfigSnapshot config;
    public final ConfigStore store;

    public ConfigWriter(ConfigStore store, ConfigSnapshot config)
    {
        this.store = store;
        this.config = config;
    }

    @Override
    public final Object call() throws IOException
    {
        ConfigStore store = this.store;
        ConfigSnapshot config = this.config;
        ConfigFileStorage storage = store.storage;

        // Locking on the storage serializes this write with any other code that holds the same
        // ConfigFileStorage monitor.
        synchronized(storage)
        {
            ConfigFileStorage storageSync = storage;

            FileOutputStream fos = storageSync.context.openFileOutput(storageSync.fileName, 0);

            try
            {
                fos.write(config.toString().getBytes("UTF-8"));
            }
            finally
            {
                // The stream is closed even when write throws, and the IOException still
                // propagates out of call.
                fos.close();
            }
        }

        return null;
    }
}
