package app.errors;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedException extends Exception {
    /**
     * When i is 2 the same null check runs; both paths require a non-null message.
     */
    public WrappedException(String str, int i) {
        super(str);
        if (i != 2) {
            Intrinsics.checkNotNullParameter(str, "msg");
            return;
        }
        Intrinsics.checkNotNullParameter(str, "msg");
    }

    /**
     * Creates an exception with no message and no cause.
     */
    public WrappedException() {
    }

    /**
     * Keeps the given exception as the cause; the message must not be null.
     */
    public WrappedException(String str, Exception exc) {
        super(str, exc);
        Intrinsics.checkNotNullParameter(str, "msg");
    }
}
