// Stand-in for a renamed Firebase dependency cycle error; compile-only, no job reaches it.
package components;

import java.util.List;

public class DependencyCycleException extends RuntimeException {
    /**
     * Ignores the list in this stub; Firebase's exception keeps it as the components in the cycle.
     */
    public DependencyCycleException(List components) {
    }
}
