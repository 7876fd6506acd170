// Stand-in for a renamed AndroidX saved-state registry owner; compile-only, no job reaches it.
package savedstate;

public interface SavedStateOwner {
    Lifecycle getLifecycle();

    StateRegistry getStateRegistry();

    abstract class Lifecycle {
        public androidx.lifecycle.Lifecycle.State state;

        public abstract void addObserver(Object observer);
    }
}
