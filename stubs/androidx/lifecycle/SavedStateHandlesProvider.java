// Stand-in for AndroidX's SavedStateHandlesProvider; compile-only, no job reaches it.
package androidx.lifecycle;

import savedstate.SavedStateProvider;
import savedstate.StateRegistry;

public class SavedStateHandlesProvider implements SavedStateProvider {
    public SavedStateHandlesProvider(StateRegistry registry, ViewModelStoreOwner owner) {
    }
}
