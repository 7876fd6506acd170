// Stand-in for a renamed AndroidX saved-state registry; compile-only, no job reaches it.
package savedstate;

public abstract class StateRegistry {
    public Iterable components;

    public abstract void registerProvider(String key, SavedStateProvider provider);
}
