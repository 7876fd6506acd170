// Stand-in for a renamed Kotlin class reference backed by a Java class; compile-only, no job reaches it.
package runtime;

public interface JavaClassHolder {
    Class getJavaClass();
}
