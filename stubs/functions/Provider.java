// Stands in for Kotlin's kotlin.jvm.functions.Function0.
package functions;

public interface Provider {
    Object provide();
}
