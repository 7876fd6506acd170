// Stand-in for the crash reporter's renamed event file info; compile-only, no job reaches it.
package com.bugsnag.android;

import java.util.Set;

public class EventFilenameInfo {
    public EventFilenameInfo(String apiKey, String empty, long timestamp, String suffix, Set errorTypes) {
    }
}
