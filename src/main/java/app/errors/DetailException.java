package app.errors;

import v2.Intrinsics;

/**
 * Exception carrying only a message, which must not be null.
 */
public final class DetailException extends Exception {
    public DetailException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "msg");
    }
}
