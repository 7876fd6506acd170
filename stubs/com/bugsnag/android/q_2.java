// Stands in for Bugsnag's Client: keeps its configuration, the errors it is notified of and its
// logger's warnings instead of sending them.
package com.bugsnag.android;

import android.content.Context;

import java.util.ArrayList;

public final class q_2 {
    public final Context context;
    public final r2.c_2 config;
    public final ArrayList errors = new ArrayList();
    public final Logger q = new Logger();

    public q_2(Context context, r2.c_2 config) {
        this.context = context;
        this.config = config;
    }

    public synchronized void notify(Throwable th) {
        errors.add(th);
    }

    public static final class Logger {
        public final ArrayList warnings = new ArrayList();

        public synchronized void r(String message) {
            warnings.add(message);
        }
    }
}
