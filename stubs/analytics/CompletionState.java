// Stand-in for a renamed Kotlin coroutines symbol; compile-only, no job reaches it.
package analytics;

public class CompletionState {
    public CompletionState(String name, int kind) {
    }
}
