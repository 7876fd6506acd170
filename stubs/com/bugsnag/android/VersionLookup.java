// Stand-in for a renamed crash reporter version lookup; compile-only, no job reaches it.
package com.bugsnag.android;

public class VersionLookup {
    public static int getVersion() {
        return 0;
    }
}
