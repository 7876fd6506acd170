package app.dispatch;

import props.CoroutineUtilsKt;

public final class MainDispatcher extends CoroutineUtilsKt {
    /**
     * The single shared instance; the class declares no members of its own.
     */
    public static final MainDispatcher instance = new MainDispatcher();
}
