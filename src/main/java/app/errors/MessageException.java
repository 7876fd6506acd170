/*
 * Checked exception holding only a message, which must be non-null or the constructor throws.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;

public final class MessageException extends Exception {
    public MessageException(String msg) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
