// Stand-in for a renamed Kotlin class reference; compile-only, no job reaches it.
package reflection;

public interface KotlinClass {
}
