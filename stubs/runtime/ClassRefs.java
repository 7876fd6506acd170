// Stands in for Kotlin's kotlin.jvm.internal.Reflection: the class itself serves as its reference.
package runtime;

public final class ClassRefs {
    public static Object of(Class clazz) {
        return clazz;
    }
}
