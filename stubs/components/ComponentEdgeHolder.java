// Stand-in for a renamed Firebase component graph node; compile-only, no job reaches it.
package components;

import java.util.HashSet;
import java.util.Set;

public class ComponentEdgeHolder {
    public final ComponentNode node;
    public final Set dependencies = new HashSet();
    public final Set dependents = new HashSet();

    public ComponentEdgeHolder(ComponentNode node) {
        this.node = node;
    }
}
