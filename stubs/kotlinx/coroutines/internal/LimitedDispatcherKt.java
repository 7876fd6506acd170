// Stand-in for kotlinx.coroutines' parallelism check; compile-only, no job reaches it.
package kotlinx.coroutines.internal;

public class LimitedDispatcherKt {
    /**
     * Accepts any value in this stub; kotlinx throws IllegalArgumentException when parallelism is
     * below one.
     */
    public static void checkParallelism(int parallelism) {
    }
}
