// Stand-in for a renamed Firebase component; compile-only, no job reaches it.
package components;

import java.util.Set;

public class ComponentNode {
    public Set providedTypes;
    public Set requirements;
    public int kind;
}
