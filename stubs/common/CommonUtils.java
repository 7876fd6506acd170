// Stand-in for renamed library helpers (null check, quiet close, coroutine context sum); compile-only, no job reaches it.
package common;

import java.io.Closeable;

import context.DispatchContext;
import coroutines.CoroutineElement;

public class CommonUtils {
    public static void checkNotNull(Object value) {
    }

    public static void closeQuietly(Closeable closeable) {
    }

    public static DispatchContext plusContext(CoroutineElement element, DispatchContext context) {
        return null;
    }
}
