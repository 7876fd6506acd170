package appversion;

import com.bugsnag.android.g_2;

public final class AppVersion {
    public static final AppVersion INSTANCE = new AppVersion();

    /**
     * Delegates to the version lookup in g_2.
     */
    public final int getVersion() {
        return g_2.a();
    }
}
