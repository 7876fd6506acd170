// Stand-in for a renamed AndroidX fragment result callback; compile-only, no job reaches it.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;

public abstract class FragmentActivityResultCallback implements ActivityResultCallback {
    public abstract void onActivityResult(Object result);
}
