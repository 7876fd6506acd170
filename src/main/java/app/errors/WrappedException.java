/*
 * Checked exception that can be built from a message, a message plus a cause, or nothing at all.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedException extends Exception {
    public WrappedException(String msg, int i) {
        super(msg);
        if (i != 2) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            return;
        }
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    /**
     * Leaves both the message and the cause null, so no null check runs.
     */
    public WrappedException() {
    }

    public WrappedException(String msg, Exception cause) {
        super(msg, cause);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
