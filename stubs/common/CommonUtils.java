// Stand-in for renamed library helpers (null check, quiet close, coroutine context sum); compile-only, no job reaches it.
package common;

import java.io.Closeable;

import coroutines.CoroutineElement;

public class CommonUtils {
    public static void checkNotNull(Object value) {
    }

    public static void closeQuietly(Closeable closeable) {
    }

    public static x2.i_2 plusContext(CoroutineElement element, x2.i_2 context) {
        return null;
    }
}
