// Stand-in for a renamed Kotlin collections helper class; compile-only, no job reaches it.
package app.support;

public abstract class CoroutineUtilsKt {
}
