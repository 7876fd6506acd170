// Stands in for Kotlin's kotlin.ResultKt: a coroutine resumed with a failure rethrows it.
package a2;

public final class ResultKt {
    public static void throwOnFailure(Object result) {
        if (result instanceof Throwable) {
            throw new RuntimeException((Throwable) result);
        }
    }
}
