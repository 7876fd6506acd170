// Stand-in for a renamed crash reporter version lookup; compile-only, no job reaches it.
package com.bugsnag.android;

public class g_2 {
    public static int a() {
        return 0;
    }
}
