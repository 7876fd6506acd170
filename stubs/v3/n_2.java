// Stand-in for a renamed Kotlin coroutines main dispatcher factory; compile-only, no job reaches it.
package v3;

public interface n_2 {
}
