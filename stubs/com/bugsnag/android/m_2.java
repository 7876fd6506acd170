// Stands in for Bugsnag's Bugsnag: the one client (b, null until started) and its lock (a).
package com.bugsnag.android;

public final class m_2 {
    public static final Object a = new Object();
    public static q_2 b;

    public static q_2 a() {
        return b;
    }
}
