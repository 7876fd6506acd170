// Stand-in for a renamed Firebase component graph key; compile-only, no job reaches it.
package components;

public class ComponentKey {
    public ComponentKey(ComponentType type, boolean isSet) {
    }
}
