// Stand-in for renamed library helpers (null check, quiet close, coroutine context sum); compile-only, no job reaches it.
package common;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;

public class CommonUtils {
    public static void checkNotNull(Object value) {
    }

    public static void closeQuietly(Closeable closeable) {
    }

    public static CoroutineContext plusContext(CoroutineContext.Element element, CoroutineContext context) {
        // Gives null in this stub, though Kotlin's CoroutineContext.plus always returns a context.
        return null;
    }
}
