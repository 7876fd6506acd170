// Stand-in for the crash reporter's error type enum; compile-only, no job reaches it.
package com.bugsnag.android;

public enum ErrorType {
    ;

    public String getDesc$bugsnag_android_core_release() {
        return null;
    }
}
