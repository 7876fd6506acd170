// Stand-in for a renamed Firebase Remote Config update listener; compile-only, no job reaches it.
package config.remote;

import java.util.Set;

public interface UpdateListener {
    void onUpdate(Set<String> updatedKeys);
}
