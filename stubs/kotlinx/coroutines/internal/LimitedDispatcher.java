// Stand-in for kotlinx.coroutines' LimitedDispatcher; compile-only, no job reaches it.
package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dispatch throws here, unlike kotlinx.coroutines, which runs blocks on the wrapped dispatcher.
 */
public final class LimitedDispatcher extends CoroutineDispatcher {
    public LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        throw new UnsupportedOperationException();
    }
}
