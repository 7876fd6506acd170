// Stands in for Kotlin's kotlin.jvm.functions.Function2.
package g3;

public interface Function2 {
    Object invoke(Object first, Object second);
}
