// Stands in for Kotlin's kotlin.coroutines.Continuation (only used as a type here).
package x2;

public interface Continuation {
}
