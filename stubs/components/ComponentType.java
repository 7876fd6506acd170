// Stand-in for a renamed Firebase component type; compile-only, no job reaches it.
package components;

public class ComponentType {
}
