/*
 * Checked exception that carries a required message; a null message fails the Kotlin null check.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;

public final class DetailException extends Exception {
    public DetailException(String msg) {
        super(msg);
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
