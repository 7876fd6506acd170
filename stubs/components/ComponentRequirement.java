// Stand-in for a renamed Firebase component dependency; compile-only, no job reaches it.
package components;

public class ComponentRequirement {
    public ComponentType type;
    public int injection;
    public int kind;
}
