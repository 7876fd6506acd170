/*
 * Holds one shared instance of a SystemPropsKt subclass and adds nothing else.
 */
package app.dispatch;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class MainDispatcher extends SystemPropsKt {
    public static final MainDispatcher instance = new MainDispatcher();
}
