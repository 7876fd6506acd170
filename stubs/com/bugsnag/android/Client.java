// Stands in for Bugsnag's Client: keeps its configuration, the errors it is notified of and its
// logger's warnings instead of sending them.
package com.bugsnag.android;

import android.content.Context;

import java.util.ArrayList;

public final class Client {
    public final Context context;
    public final Configuration config;
    public final ArrayList errors = new ArrayList();
    public final Logger logger = new Logger();

    public Client(Context context, Configuration config) {
        this.context = context;
        this.config = config;
    }

    public synchronized void notify(Throwable th) {
        errors.add(th);
    }

    public static final class Logger {
        public final ArrayList warnings = new ArrayList();

        public synchronized void warn(String message) {
            warnings.add(message);
        }
    }
}
