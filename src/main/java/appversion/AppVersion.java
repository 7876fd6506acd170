package appversion;

import com.bugsnag.android.VersionLookup;

public final class AppVersion {
    public static final AppVersion INSTANCE = new AppVersion();

    /**
     * Delegates to the version lookup in VersionLookup.
     */
    public final int getVersion() {
        return VersionLookup.getVersion();
    }
}
