// Stand-in for AndroidX's SavedStateHandleAttacher; compile-only, no job reaches it.
package androidx.lifecycle;

public class SavedStateHandleAttacher {
    public SavedStateHandleAttacher(SavedStateHandlesProvider provider) {
    }
}
