// Stands in for Bugsnag's internal configuration: the kinds of errors to capture
// (enabledErrorTypes).
package com.bugsnag.android;

public final class ConfigInternal {
    public final ErrorTypes enabledErrorTypes = new ErrorTypes();

    public static final class ErrorTypes {
        public boolean anrs;
        public boolean ndkCrashes;
        public boolean unhandledExceptions;
    }
}
