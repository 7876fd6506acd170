// Stands in for Bugsnag's internal configuration: the kinds of errors to capture (m).
package com.bugsnag.android;

public final class t_2 {
    public final ErrorTypes m = new ErrorTypes();

    public static final class ErrorTypes {
        public boolean a;
        public boolean b;
        public boolean c;
    }
}
