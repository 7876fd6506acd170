// Stand-in for a renamed AndroidX saved-state provider; compile-only, no job reaches it.
package savedstate;

public interface SavedStateProvider {
}
