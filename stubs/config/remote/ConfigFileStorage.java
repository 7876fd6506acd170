// Stand-in for a renamed Firebase Remote Config file storage; compile-only, no job reaches it.
package config.remote;

import android.content.Context;

public class ConfigFileStorage {
    public Context context;
    public String fileName;
}
