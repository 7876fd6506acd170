// Stands in for Kotlin's kotlin.coroutines.intrinsics.CoroutineSingletons.
package y2;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
