// Stand-in for AndroidX's ActivityResultLauncher; compile-only, no job reaches it.
package androidx.activity.result;

import androidx.activity.ActivityResultRegistry;

public final class ActivityResultLauncher {
    public ActivityResultLauncher(ActivityResultRegistry registry, String key, androidx.activity.result.ActivityResultContract contract) {
    }
}
